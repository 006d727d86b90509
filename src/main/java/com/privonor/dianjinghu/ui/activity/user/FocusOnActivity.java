/*
 * Shows the signed-in user's followed list in a ListView. onCreate binds the views and registers
 * with EventBus. It then attaches an adapter over an empty list and requests the data. Each
 * HostEvent sends the same signed POST again, so the list reloads whenever that event is posted. A
 * response with status 200 is parsed with gson, and its focus list is handed to the adapter's
 * refresh. The EventBus registration is paired with the unregister in onDestroy.
 */
package com.privonor.dianjinghu.ui.activity.user;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.ItemHostFragmentAdapter;
import com.privonor.dianjinghu.baseclass.BaseActivity;
import com.privonor.dianjinghu.compment.Sign;
import com.privonor.dianjinghu.eventbus.HostEvent;
import com.privonor.dianjinghu.model.AnchorListInfoTypes;
import com.privonor.dianjinghu.utils.JsonTo;
import com.privonor.dianjinghu.utils.Urls;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public class FocusOnActivity extends BaseActivity {

    /**
     * Never set in this class, so every request sends an empty cate_id, and the sign covers only
     * the other parts.
     */
    private String cate_id = "";
    @Bind(R.id.iv_focuson_back)
    ImageView ivFocusonBack;
    @Bind(R.id.tv_focuson_title)
    TextView tvFocusonTitle;
    @Bind(R.id.layout_focuson_header)
    RelativeLayout layoutFocusonHeader;
    @Bind(R.id.lv_focuson)
    ListView lvFocuson;
    /**
     * 存储关注列表
     */
    private List<AnchorListInfoTypes.InfoBean.FocusListBean> focusListBeen;
    /**
     * 关注的适配器
     */
    private ItemHostFragmentAdapter focusd_adapter;
    private AnchorListInfoTypes anchorListInfoTypes;
    private String user_id;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_on);
        ButterKnife.bind(this);
        // Registration is what lets onEventMainThread receive HostEvent; without the unregister in
        // onDestroy the bus would keep this finished activity.
        EventBus.getDefault().register(this);

        // The adapter starts over an empty list, so the ListView can be attached before any
        // response arrives.
        focusListBeen = new ArrayList<>();
        focusd_adapter = new ItemHostFragmentAdapter(activity, focusListBeen);
        lvFocuson.setAdapter(focusd_adapter);

        initAnchorListData();
    }

    /**
     * 接收关注事件后刷新列表
     *
     * @param hostEvent
     */
    public void onEventMainThread(HostEvent hostEvent) {
        initAnchorListData();
    }


    @OnClick(R.id.iv_focuson_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取我关注的数据
     */
    private void initAnchorListData() {
        //我的关注列表
        initRequestParams(Urls.hostListUrl);
        // uid and token are read from the application on every request, so a reload uses the
        // current login values.
        user_id = application.getUid();
        token = application.getToken();
        params.addBodyParameter("user_id", user_id);
        params.addBodyParameter("token", token);
        params.addBodyParameter("cate_id", cate_id);
        // The sign input is baseSign followed by user_id, token and cate_id in that order. With
        // cate_id empty, that is baseSign + user_id + token.
        sign = Sign.strCode(baseSign + user_id + token + cate_id);
        params.addBodyParameter("sign", sign);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only status 200 carries the list; any other status leaves the shown list.
                if (Integer.parseInt(String.valueOf(JsonTo.getLoginData(result).get("status"))) == 200) {
                    // The whole response is parsed; only info.focus_list is used below.
                    anchorListInfoTypes = gson.fromJson(result, AnchorListInfoTypes.class);
                    //我的关注数据
                    focusListBeen = anchorListInfoTypes.getInfo().getFocus_list();
                    focusd_adapter.refresh(focusListBeen);
                }
            }

            // Errors, cancels and finish do nothing, so a failed request leaves the current list
            // on screen.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
