/*
 * Hosts the app's five-tab bottom navigation. initView builds five fragments and hands them to the
 * navigation bar with titles and icon arrays kept in matching order. Each resume fetches an
 * unread-message count and shows it as a badge on tab index 2, and tapping that tab without a
 * stored, logged-in user opens the login screen instead. Other screens can switch tabs through a
 * "fragment" int extra handled in onNewIntent, and two back presses within 2000 ms close the
 * activity.
 */
package com.example.maidumall;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.classify.controller.ClassifyFragment;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.daoManager.PermissionPageManagement;
import com.example.maidumall.home.controller.HomePageFragment;
import com.example.maidumall.login.controller.LoginActivity;
import com.example.maidumall.mine.controller.MineFragment;
import com.example.maidumall.mine.model.UserInfoBean;
import com.example.maidumall.pushMessage.controller.MessageCenterFragment;
import com.example.maidumall.pushMessage.model.MessageNumBean;
import com.example.maidumall.shopcar.controller.ShoppingCartFragment;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Time in ms of the last back press. 0 means no press has happened yet.
     */
    private long lastBack = 0;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index order must match fragmentList and both icon arrays, because the bar pairs them by
     * position.
     */
    private final String[] strings = new String[]{"首页", "分类", "消息", "购物车", "我的"};
    private final int[] unSelectList = new int[]{
            R.mipmap.ic_homepage,
            R.mipmap.ic_classify,
            R.mipmap.ic_message,
            R.mipmap.ic_shopping,
            R.mipmap.ic_mine,
    };
    private final int[] selectList = new int[]{
            R.mipmap.ic_homepage_red,
            R.mipmap.ic_classify_red,
            R.mipmap.ic_message_red,
            R.mipmap.ic_shopping_red,
            R.mipmap.ic_mine_red
    };
    @BindView(R.id.easy_bars)
    EasyNavigationBar easyBars;
    /**
     * Assigned only in setPermissionDialog.
     */
    private TextView tv_please_go_to_setting, tv_cancel, tv_go_to_setting;
    private int flag = -1;
    /**
     * Preference key that is written as false when the permission dialog's cancel button is
     * tapped.
     */
    private final String IS_FIRST_ENTER = "is_first_enter";

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    //判断权限集合
    protected String[] needPermissions = {
            android.Manifest.permission.ACCESS_FINE_LOCATION,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fills easyBars through the generated binding class, so it must run after setContentView
        // and before initView uses easyBars.
        ButterKnife.bind(this);
        initView();
    }

    private void initPermission() {
        // Fully qualified because this package's own Manifest class would shadow android.Manifest.
        // Neither the grant nor the denial callback takes any action.
        XXPermissions.with(this)
                .permission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 is examined. If any of needPermissions is still denied, a short
        // toast shows the text MyUtil.checkIsGranted builds from the denied list, followed by a
        // failure suffix.
        if (requestCode == 1025) {
            if (!XXPermissions.isGranted(this, needPermissions)) {
                ToastUtil.showShortToast(MyUtil.checkIsGranted(XXPermissions.getDenied(this, needPermissions)) + ",设置失败");
            }
        }
    }

    private int messageNum = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume so the badge is refreshed each time this screen returns to the
        // front.
        getNewMsg();
    }

    private void getNewMsg() {
        // Only onSuccess is overridden, so a failed request leaves the badge as it was.
        OkGo.<String>get("https://test.shop.example/api/v1/notices/news_num")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("消息通知", response.body());
                        MessageNumBean messageNumBean = JSON.parseObject(response.body(), MessageNumBean.class);
                        // The badge is changed only when the response status is true. Otherwise
                        // the previous count stays.
                        if (messageNumBean.isStatus()) {
                            messageNum = messageNumBean.getData().getCount();
                            // Index 2 is the message tab in the strings and fragmentList order.
                            easyBars.setMsgPointCount(2, messageNum);
                        }
                    }
                });
    }

    private void initView() {
        // Add order fixes the tab indexes: 0 home, 1 classify, 2 message, 3 cart, 4 mine.
        // getNewMsg and the tab-click check depend on index 2.
        fragmentList.add(new HomePageFragment());
        fragmentList.add(new ClassifyFragment());
        fragmentList.add(new MessageCenterFragment());
        fragmentList.add(new ShoppingCartFragment());
        fragmentList.add(new MineFragment());
        // canScroll(false) stops the pages from being swiped, so tabs change only by tapping or
        // through setFragment. Tab text sizes use sp, as set by textSizeType.
        easyBars.titleItems(strings)
                .fragmentList(fragmentList)
                .fragmentManager(getSupportFragmentManager())
                .selectIconItems(selectList)
                .normalIconItems(unSelectList)
                .iconSize(20)
                .tabTextSize(9)
                .tabTextTop(2)
                .navigationHeight(60)
                .textSizeType(TypedValue.COMPLEX_UNIT_SP)
                .canScroll(false)
                .msgPointLeft(-10)
                .msgPointTop(-10)
                .msgPointTextSize(12)
                .msgPointSize(15)
                .mode(0)
                .selectTextColor(Color.parseColor("#FA301A"))
                .normalTextColor(Color.parseColor("#1A1A1A"))
                .setOnTabLoadListener(new EasyNavigationBar.OnTabLoadListener() {
                    @Override
                    public void onTabLoadCompleteEvent() {
                        // Once the tabs have loaded, the hint dot on tab 3 is hidden.
                        easyBars.setHintPoint(3, false);
                    }
                })
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        // Reads the cached user object stored under "UserInfo". A missing object
                        // or a false status counts as logged out.
                        UserInfoBean userInfoBean = (UserInfoBean) SPUtils.getObject(MainActivity.this, "UserInfo");
                        if (position == 2 && (userInfoBean == null || !userInfoBean.isStatus())) {
                            //未登录,跳转登录页面
                            IntentUtil.get().goActivity(MainActivity.this, LoginActivity.class);
                            // Returning true consumes the tap, so the message tab is not selected
                            // and the current tab stays.
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        // Returning false leaves a re-tap on the current tab to the bar's default
                        // handling.
                        return false;
                    }
                })
                .build();
    }

    /**
     * With needReload, selectTab uses the bar's own selection. Otherwise the pager is moved
     * directly, but only for an index above 0 once tabs exist. Example: setFragment(3, false)
     * jumps to the cart page without smooth scrolling, while setFragment(0, false) changes
     * nothing.
     */
    public void setFragment(int index, boolean needReload) {
        if (needReload)
            easyBars.selectTab(index, false);
        else {
            if (index > 0 && easyBars.getTabList().size() > 0) {
                easyBars.getViewPager().setCurrentItem(index, needReload);
            }
        }
    }


    private void setPermissionDialog() {
        // Builds a centred, wrap-content dialog that asks the user to turn on location in
        // settings. The settings button dismisses it and opens the app's permission page through
        // PermissionPageManagement.
        Dialog dialog = new Dialog(this, R.style.dialog);
        View dialogPermissionView = View.inflate(this, R.layout.dialog_prompted_view, null);
        tv_please_go_to_setting = dialogPermissionView.findViewById(R.id.tv_please_go_to_setting);
        tv_cancel = dialogPermissionView.findViewById(R.id.tv_cancel);
        tv_go_to_setting = dialogPermissionView.findViewById(R.id.tv_go_to_setting);
        tv_cancel.setText(R.string.cancel);
        dialog.setContentView(dialogPermissionView);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        tv_please_go_to_setting.setText(R.string.please_turn_on_location_permissions_in_setting);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel stores IS_FIRST_ENTER as false through SPUtils.
                SPUtils.setValue(MainActivity.this, IS_FIRST_ENTER, false);
            }
        });

        tv_go_to_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionPageManagement.ApplicationInfo(MainActivity.this);
            }
        });
        dialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Defaults to 0 when the extra is absent. Since the non-reload path of setFragment skips
        // index 0, such an intent keeps the current tab.
        int bottomNavIndex = intent.getIntExtra("fragment", 0);
        setFragment(bottomNavIndex, false);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a first press at time t shows the toast and sets lastBack to t. A second
            // press at t+1500 finishes the activity, while one at t+2500 shows the toast again and
            // restarts the 2000 ms window.
            if (lastBack == 0 || System.currentTimeMillis() - lastBack > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次返回退出程序", Toast.LENGTH_SHORT).show();
                lastBack = System.currentTimeMillis();
            } else {
                finish();
            }
            // The back down event is not passed to super, so the default back handling does not
            // run. Only the finish() branch closes the activity.
            return false;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }
}
