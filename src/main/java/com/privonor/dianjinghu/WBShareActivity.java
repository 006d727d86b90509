/*
 * Empty subclass whose behaviour comes entirely from the inherited WBShareCallBackActivity.
 */
package com.privonor.dianjinghu;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
