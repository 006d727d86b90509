/*
 * Shows one news article in a WebView with its comment thread below it, a comment count, share and
 * back buttons, and a comment box. onCreate reads the article's title, url, id, cover and count
 * from the Intent extras, binds the views and starts the page load. Each finished page load calls
 * getComment, which posts to the comment-list endpoint, refreshes the adapter and the count, and
 * broadcasts the new count on EventBus. A layout listener swaps the idle input bar for the writing
 * bar when the keyboard opens. submitComment posts a comment and then reloads the list.
 */
package com.privonor.dianjinghu.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.ItemCommentAdapter;
import com.privonor.dianjinghu.baseclass.BaseActivity;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.compment.ToastUtil;
import com.privonor.dianjinghu.eventbus.NewsItemRefreshEvent;
import com.privonor.dianjinghu.model.CommentListType;
import com.privonor.dianjinghu.model.CommentType;
import com.privonor.dianjinghu.ui.activity.user.LoginActivity;
import com.privonor.dianjinghu.ui.view.ExpandableHeightListView;
import com.privonor.dianjinghu.utils.Urls;
import com.privonor.dianjinghu.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public class NewsDetailActivity extends BaseActivity {

    /**
     * ButterKnife.bind assigns these fields in onCreate, and the binder's unbind sets them back to
     * null.
     */
    @Bind(R.id.iv_newsdetail_back)
    ImageView ivNewsdetailBack;
    @Bind(R.id.wv_newsdetail)
    WebView wvNewsdetail;
    @Bind(R.id.expandlv_newsdetail)
    ExpandableHeightListView expandlvNewsdetail;
    @Bind(R.id.sv_newsdetail)
    ScrollView svNewsdetail;
    @Bind(R.id.edt_newsdetail_input)
    EditText edtNewsdetailInput;
    @Bind(R.id.iv_newsdetail_comment)
    ImageView ivNewsdetailComment;
    @Bind(R.id.tv_newsdetail_title)
    TextView tvNewsdetailTitle;
    @Bind(R.id.iv_newsdetail_share)
    ImageView ivNewsdetailShare;
    @Bind(R.id.layout_newsdetail_header)
    RelativeLayout layoutNewsdetailHeader;
    @Bind(R.id.layout_newsdetail_comment)
    RelativeLayout layoutNewsdetailComment;
    @Bind(R.id.tv_tips_newsdetail)
    TextView tvTipsNewsdetail;
    @Bind(R.id.layout_tips_newsdetail)
    LinearLayout layoutTipsNewsdetail;
    @Bind(R.id.layout_newsdetail_input)
    RelativeLayout layoutNewsdetailInput;
    @Bind(R.id.edt_newsdetail_write)
    EditText edtNewsdetailWrite;
    @Bind(R.id.btn_newsdetail_submit)
    Button btnNewsdetailSubmit;
    @Bind(R.id.layout_newsdetail_write)
    RelativeLayout layoutNewsdetailWrite;
    @Bind(R.id.tv_newsdetail_commentnum)
    TextView tvNewsdetailCommentnum;

    /**
     * These are the loading overlay and its image. The image shows either the animated spinner or
     * the no_net picture, and tapping it retries only in the no_net state.
     */
    private View loading;
    private ImageView ivLoading;

    /**
     * All five are read from the launching Intent's extras. getComment later overwrites
     * comment_num with the fetched list size.
     */
    private String title, url, comment_num, cover, id;
    private CommentType commentType;

    private ItemCommentAdapter itemCommentAdapter;
    /**
     * This list is handed to the adapter at creation. Each getComment response replaces the
     * reference with the parsed list.
     */
    private List<CommentListType.InfoBean.CommentListBean> info_list;
    private CommentListType commentListType;

    /**
     * Records which end the comment icon last scrolled to, so successive taps alternate between
     * bottom and top.
     */
    private boolean isInBottom = false;
    /**
     * Holds the largest root-view height seen so far, in pixels. It serves as the keyboard-closed
     * baseline.
     */
    private int height_input = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        // getExtras is used without a null check, and each key is read as a String.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        comment_num = bundle.getString("comment_num");
        url = bundle.getString("url");
        id = bundle.getString("id");
        cover = bundle.getString("cover");

        // comment_num must parse as a decimal integer. Counts above 99 display as 99+, so 150
        // shows 99+ while 42 shows 42.
        if (Integer.parseInt(comment_num) > 99) {
            tvNewsdetailCommentnum.setText("99+");
        } else {
            tvNewsdetailCommentnum.setText(comment_num);
        }

        loading = findViewById(R.id.layout_loading);
        ivLoading = (ImageView) loading.findViewById(R.id.iv_loading);
        ivLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparing constant states tells whether the no_net image is the one currently
                // shown. While the spinner is showing, taps do nothing, and a reload starts only
                // if the network is available again.
                if (ivLoading.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.mipmap.no_net).getConstantState())) {
                    if (getNetWorkStatus()) {
                        wvNewsdetail.loadUrl(url);
                    }
                }
            }
        });
        // The cast to AnimationDrawable below depends on R.drawable.loading resolving to an
        // animation drawable.
        ivLoading.setImageResource(R.drawable.loading);
        ivLoading.setVisibility(View.VISIBLE);
        anim = (AnimationDrawable) ivLoading.getDrawable();
        anim.start();

        // Focus goes to the back button so that neither EditText holds focus when the screen
        // opens.
        ivNewsdetailBack.setFocusable(true);
        ivNewsdetailBack.setFocusableInTouchMode(true);
        ivNewsdetailBack.requestFocus();
        ivNewsdetailBack.requestFocusFromTouch();
        // The adapter starts empty. Comments arrive only after the page finishes loading.
        info_list = new ArrayList<>();
        itemCommentAdapter = new ItemCommentAdapter(activity, info_list);
        expandlvNewsdetail.setAdapter(itemCommentAdapter);

        wvNewsdetail.getSettings().setJavaScriptEnabled(true);
        wvNewsdetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The overlay is hidden once progress passes 40 out of 100, before the page has
                // fully finished.
                if (newProgress > 40) {
                    loading.setVisibility(View.GONE);
                    anim.stop();
                }
            }
        });
        wvNewsdetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Every finished load triggers a fresh comment request, including a reload started
                // from the no_net image.
                getComment();
            }
        });
        // Without a connection the spinner is replaced by the no_net image, which is what makes
        // the overlay tappable for a retry.
        if (getNetWorkStatus()) {
            wvNewsdetail.loadUrl(url);
        } else {
            ivLoading.setImageResource(R.mipmap.no_net);
            anim.stop();
            loading.setVisibility(View.VISIBLE);
        }
        // The zoom and viewport settings are applied after loadUrl has been called, on the same
        // WebSettings object.
        wvNewsdetail.getSettings().setSupportZoom(true);
        wvNewsdetail.getSettings().setUseWideViewPort(true);
        wvNewsdetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvNewsdetail.getSettings().setLoadWithOverviewMode(true);
        // The listener is installed last, after the views it toggles have been bound.
        listenerSoftInput();
    }

    @OnClick({R.id.iv_newsdetail_back, R.id.iv_newsdetail_share, R.id.iv_newsdetail_comment,
            R.id.btn_newsdetail_submit})
    public void onClick(View view) {
        // Dispatches, by id, the four views the binder wired to this method.
        switch (view.getId()) {
            case R.id.iv_newsdetail_back:
                finish();
                break;
            case R.id.iv_newsdetail_share:
                // cover is appended to Urls.baseUrl, so it must be a path relative to that base.
                Utils.share(activity, Urls.baseUrl + cover, title, url);
                break;
            case R.id.iv_newsdetail_comment:
                if (!isInBottom) {
                    //滚动到底部
                    svNewsdetail.fullScroll(ScrollView.FOCUS_DOWN);
                    isInBottom = true;
                } else {
                    //滚动到顶部
                    svNewsdetail.fullScroll(ScrollView.FOCUS_UP);
                    isInBottom = false;
                }
                break;
            case R.id.btn_newsdetail_submit:
                // Only logged-in users can post. Anyone else gets a toast and is sent to
                // LoginActivity, and the typed text stays in the field.
                if (application.getIsLogin()) {
                    submitComment();
                } else {
                    ToastUtil.showToast(activity, "");
                    Intent intent = new Intent();
                    intent.setClass(activity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    private void listenerSoftInput() {
        // activityRoot must exist in activity_news_detail. The listener runs on every global
        // layout pass for the lifetime of the view tree.
        final View activityRootView = findViewById(R.id.activityRoot);
//先获得 activityRootView的可见高度（未弹出键盘的高度）
        activityRootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // The baseline only ever grows, so it settles on the tallest height seen,
                        // the keyboard-closed one.
                        if (height_input < activityRootView.getHeight()) {
                            height_input = activityRootView.getHeight();
                        }
                        // A shrink of more than 100 px counts as the keyboard being open. With a
                        // baseline of 1920 and a current height of 1100, the difference is 820, so
                        // the writing bar shows. A difference of 0 to 100 keeps the input bar.
                        if ((height_input - activityRootView.getHeight()) <= 100) {
                            // 键盘关闭，改变显示内容
                            layoutNewsdetailInput.setVisibility(View.VISIBLE);
                            layoutNewsdetailWrite.setVisibility(View.GONE);
                        } else {
                            // 键盘显示了，改变显示内容
                            layoutNewsdetailInput.setVisibility(View.GONE);
                            layoutNewsdetailWrite.setVisibility(View.VISIBLE);
                            // Focus moves to the writing field so that typing lands there once the
                            // bars swap.
                            edtNewsdetailWrite.setFocusable(true);
                            edtNewsdetailWrite.setFocusableInTouchMode(true);
                            edtNewsdetailWrite.requestFocus();
                        }
                    }
                });
    }

    private void getComment() {
        // params, sign, baseSign and gson are inherited fields shared with submitComment. Each
        // request therefore rebuilds params through initRequestParams before adding its own
        // values.
        initRequestParams(Urls.commentList);
        params.addBodyParameter("post_id", id);
        // The sign covers baseSign followed by the post id, the same id sent as post_id.
        sign = Sign.strCode(baseSign + id);
        params.addBodyParameter("sign", sign);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The old list is emptied, then replaced by the parsed list, which refresh passes
                // to the adapter.
                info_list.clear();
                commentListType = gson.fromJson(result, CommentListType.class);
                info_list = commentListType.getInfo().getComment_list();
                itemCommentAdapter.refresh(info_list);
                // The count becomes the fetched list size written as a plain number, replacing the
                // value from the extras. The same string goes out as a NewsItemRefreshEvent on the
                // default bus.
                comment_num = "" + info_list.size();
                tvNewsdetailCommentnum.setText(comment_num);

                EventBus.getDefault().post(new NewsItemRefreshEvent(comment_num));
            }

            // Errors, cancellation and completion are ignored, so the list and the count keep
            // their previous values when a request fails.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Sends the writing field's text as a comment on the current post, on behalf of the logged-in
     * user.
     */
    private void submitComment() {
        String content = edtNewsdetailWrite.getText().toString();
        // Empty text never reaches the network and only produces the toast in the else branch.
        // Whitespace-only text counts as non-empty and is sent.
        if (!TextUtils.isEmpty(content)) {
            initRequestParams(Urls.commentSubmit);
            params.addBodyParameter("post_id", id);
            params.addBodyParameter("user_id", application.getUid());
            params.addBodyParameter("token", application.getToken());
            params.addBodyParameter("content", content);
            params.addBodyParameter("types", "");
            // The sign joins baseSign, id, uid, token and content in the same order as the
            // parameters above.
            sign = Sign.strCode(baseSign + id + application.getUid() + application.getToken() + content + "");
            params.addBodyParameter("sign", sign);

            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    commentType = gson.fromJson(result, CommentType.class);
                    // Only status 200 clears the field, so on any other status the text stays for
                    // another try. In both cases the server's result message is shown and the list
                    // is reloaded.
                    if (commentType.getStatus() == 200) {
                        edtNewsdetailWrite.setText("");
                    }
                    ToastUtil.showToast(activity, commentType.getInfo().getResult());
                    getComment();
                }

                // Failures are ignored: the field keeps its text and the list is not reloaded.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });

        } else {
            ToastUtil.showToast(activity, "评论内容不能为空");
        }
    }

}
