package com.privonor.dianjinghu.ui.host;

import android.support.v4.app.Fragment;

import com.privonor.dianjinghu.ui.view.ScrollableHelper;

/**
 * 类描述：让实现ScrollableHelper.ScrollableContainer的Fragment组合成为一类
 */
public abstract class ScrollAbleFragment extends Fragment implements ScrollableHelper.ScrollableContainer {
}
