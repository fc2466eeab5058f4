/*
 * Runs the category tab: a sidebar of top-level categories plus a right-hand page with a banner, a
 * subcategory grid and a brand grid. Each time the tab becomes visible, network() reloads the
 * sidebar. It then opens either the recommended page or the category at MainActivity.getFlag().
 * Choosing a category or the recommended entry calls the same list endpoint, and setPageView
 * rebuilds the page from the reply. listRequestId drops replies that a newer choice has
 * superseded, and classId remembers the category for brand clicks. Requests are tagged with the
 * fragment and cancelled in onDestroy; the banner's auto play is started on resume and stopped on
 * stop and on each switch.
 */
package com.example.maidumall.classify.controller;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.classify.model.CategoryAdapter;
import com.example.maidumall.classify.model.CategoryBean;
import com.example.maidumall.classify.model.CategoryBrandAdapter;
import com.example.maidumall.classify.model.CategoryListAdapter;
import com.example.maidumall.classify.model.SecondCategoryBean;
import com.example.maidumall.common.base.BaseFragment;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.goods.controller.GoodsListActivity;
import com.example.maidumall.search.controller.SearchActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends BaseFragment {
    //分类侧边栏
    @BindView(R.id.rec_category)
    RecyclerView recCategory;
    //轮播图
    @BindView(R.id.category_banner)
    XBanner categoryBanner;
    //分类列表
    @BindView(R.id.category_list_rec)
    RecyclerView categoryListRec;
    //品牌馆
    @BindView(R.id.category_brand_rec)
    RecyclerView categoryBrandRec;
    /**
     * Set in initView and released in onDestroy; null if the view was never created.
     */
    private Unbinder unbinder;
    //定义分类列表集合
    private List<CategoryBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Null until the first network() reply, so hot() ignores clicks on the recommended entry
     * before the sidebar has loaded.
     */
    private CategoryAdapter categoryAdapter;

    //返回键
    @BindView(R.id.btn_back)
    ImageView btnBack;
    //搜索框
    @BindView(R.id.search)
    EditText search;

    //二级分类底部图片
    @BindView(R.id.img_bg)
    ImageView imgBg;
    //二级分类的title;
    @BindView(R.id.category_name)
    TextView categoryName;

    /**
     * Id of the last top-level category chosen, 0 until one is chosen and while the recommended
     * panel is shown. A brand click adds it as categoryId only when it is non-zero.
     */
    private int classId = 0;
    //最近一次二级分类请求的序号
    private int listRequestId = 0;
    //推荐分类
    @BindView(R.id.btn_tuijian)
    LinearLayout btnTuijian;
    //二级类目
    private SecondCategoryBean secondCategoryBean;
    /**
     * These three lists hold the last accepted reply; setPageView's click handlers use the lists
     * passed to it, which are the same objects.
     */
    private List<SecondCategoryBean.DataBean.BannerBean> bannerBeans;
    private List<SecondCategoryBean.DataBean.BrandBean> brandBeans;
    private List<SecondCategoryBean.DataBean.CategoryListBean> categoryListBeans;
    //分类列表的适配器
    private CategoryListAdapter categoryListAdapter;
    //品牌馆的适配器
    private CategoryBrandAdapter categoryBrandAdapter;
    //扫码
    @BindView(R.id.btn_scan)
    ImageView btnScan;
    //主页面Activity
    private MainActivity mainActivity;
    //相机权限
    static String[] needPermissions = new String[]{Manifest.permission.CAMERA};

    /**
     * Last value given to setUserVisibleHint; onResume starts the banner only while it is true.
     */
    private boolean isVisibleToUser = false;


    @Override
    protected void initData() {
        super.initData();
        MyUtil.setTouchDelegate(btnBack, 20);
        // The cast requires the fragment to sit in MainActivity, whose flag and setFragment are
        // used below.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            network();
        }
    }

    //推荐推荐分类
    private void hot() {
        if (categoryAdapter != null) {
            // Marks the recommended entry as selected: red title, white background and visible
            // bottom image; secondCategory reverses all three.
            categoryAdapter.setColor();
            categoryName.setTextColor(Color.parseColor("#FA301A"));
            btnTuijian.setBackgroundColor(Color.parseColor("#FFFFFF"));
            imgBg.setVisibility(View.VISIBLE);
            // Zero means brand clicks from the recommended page add no categoryId.
            classId = 0;
            final int requestId = ++listRequestId;
            OkGo.<String>get("https://test.shop.example/api/v1/category/get_list")
                    .tag(this)
                    .params("fid", "tuijian")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Both hot() and secondCategory() write the same list fields and call
                            // setPageView, so only the reply to the latest request is shown.
                            if (requestId != listRequestId) return;
                            // Unlike secondCategory, the reply is stored in the secondCategoryBean
                            // field; a false status leaves the previous page shown.
                            secondCategoryBean = JSON.parseObject(response.body(), SecondCategoryBean.class);
                            if (secondCategoryBean.isStatus()) {
                                // Each part of data is serialized back to JSON and parsed again to
                                // get typed lists.
                                bannerBeans = JSON.parseArray(JSON.toJSONString(secondCategoryBean.getData().getBanner()), SecondCategoryBean.DataBean.BannerBean.class);
                                brandBeans = JSON.parseArray(JSON.toJSONString(secondCategoryBean.getData().getBrand()), SecondCategoryBean.DataBean.BrandBean.class);
                                categoryListBeans = JSON.parseArray(JSON.toJSONString(secondCategoryBean.getData().getCategory_list()), SecondCategoryBean.DataBean.CategoryListBean.class);
                                setPageView(bannerBeans, brandBeans, categoryListBeans);
                            }
                        }
                    });
        }
    }

    //二级分类目录
    private void secondCategory(int fid) {
        categoryName.setTextColor(Color.parseColor("#1A1A1A"));
        btnTuijian.setBackgroundColor(Color.parseColor("#F5F5F5"));
        imgBg.setVisibility(View.INVISIBLE);
        // Taking a new id here invalidates any list request still pending, including one from
        // hot().
        final int requestId = ++listRequestId;
        OkGo.<String>get("https://test.shop.example/api/v1/category/get_list")
                .tag(this)
                .params("fid", fid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (requestId != listRequestId) return;
                        LogUtils.d("二级类目", response.body());
                        SecondCategoryBean bean = JSON.parseObject(response.body(), SecondCategoryBean.class);
                        if (bean.isStatus()) {
                            bannerBeans = JSON.parseArray(JSON.toJSONString(bean.getData().getBanner()), SecondCategoryBean.DataBean.BannerBean.class);
                            brandBeans = JSON.parseArray(JSON.toJSONString(bean.getData().getBrand()), SecondCategoryBean.DataBean.BrandBean.class);
                            categoryListBeans = JSON.parseArray(JSON.toJSONString(bean.getData().getCategory_list()), SecondCategoryBean.DataBean.CategoryListBean.class);
                            setPageView(bannerBeans, brandBeans, categoryListBeans);
                        }
                    }
                });
    }

    private void network() {
        //请求网络分类列表
        OkGo.<String>get("https://test.shop.example/api/v1/category/get_category")
                .tag(this)
                .params("all", true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Each reply replaces dataBeans and builds a new sidebar adapter, dropping
                        // any earlier selection state.
                        CategoryBean categoryBean = JSON.parseObject(response.body(), CategoryBean.class);
                        dataBeans = categoryBean.getData();
                        categoryAdapter = new CategoryAdapter(getContext(), dataBeans);
                        // A flag of -1 or 9 opens the recommended page; any other flag is an index
                        // into dataBeans, e.g. flag 2 marks and opens the third category.
                        if (mainActivity.getFlag() != -1 && mainActivity.getFlag() != 9) {
                            dataBeans.get(mainActivity.getFlag()).setClick(true);
                            classId = dataBeans.get(mainActivity.getFlag()).getId();
                            secondCategory(dataBeans.get(mainActivity.getFlag()).getId());
                        } else {
                            hot();
                        }
                        // A sidebar click stops the banner, remembers the category for brand
                        // clicks and loads its page.
                        categoryAdapter.setOnItemClickListener((v, pos) -> {
                            categoryBanner.stopAutoPlay();
                            classId = dataBeans.get(pos).getId();
                            secondCategory(dataBeans.get(pos).getId());
                        });
                        recCategory.setAdapter(categoryAdapter);
                        recCategory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.search, R.id.btn_scan, R.id.btn_tuijian})
    public void onViewClicked(View view) {
        // Clicks arriving too soon after the previous one are ignored.
        if (OnClickUtil.isTooFast()) {//防止点击过快
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                mainActivity.setFragment(0, true);
                break;
            case R.id.search:
                IntentUtil.get().goActivity(getContext(), SearchActivity.class);
                break;
            case R.id.btn_scan:
                // The scanner's result comes back through onActivityResult.
                MyUtil.qrCode(getActivity());
                break;
            case R.id.btn_tuijian:
                //停止广告切换
                categoryBanner.stopAutoPlay();
                //推荐分类
                hot();
                break;
        }
    }

    //解绑ButterKnife
    @Override
    public void onDestroy() {
        // Cancelling the tagged requests first keeps late replies from touching views that unbind
        // is about to clear.
        OkGo.getInstance().cancelTag(this);
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        unbinder = ButterKnife.bind(this, view);
    }

    //重写返回用户界面
    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            Log.e("ceshi", "分类");
            // Restarts the banner that onStop and category switches stop.
            categoryBanner.startAutoPlay();
        }
    }

    //重写onStop方法
    @Override
    public void onStop() {
        super.onStop();
        // categoryBanner is null before binding and after unbind clears it.
        if (categoryBanner != null) {   //解决onStop报空指针异常
            categoryBanner.stopAutoPlay();
        }
    }

    //设置轮播图 二级分类的适配器
    public void setPageView(List<SecondCategoryBean.DataBean.BannerBean> bannerBeans, List<SecondCategoryBean.DataBean.BrandBean> brandBeans, List<SecondCategoryBean.DataBean.CategoryListBean> categoryListBeans) {
        // The banner is built from image paths: none hides it, one hides the indicator dots, two
        // or more show them.
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < bannerBeans.size(); i++) {
            urls.add(bannerBeans.get(i).getImgpath());
        }
        if (urls.size() == 0) {
            categoryBanner.setVisibility(View.GONE);
        } else {
            LogUtils.d("ccc", urls.size() + "");
            if (urls.size() == 1) {
                categoryBanner.setPointsIsVisible(false);
            } else {
                categoryBanner.setPointsIsVisible(true);
            }
            categoryBanner.setVisibility(View.VISIBLE);
            categoryBanner.setData(urls, null);
            // Glide loads the image for each banner page by position into the page view.
            categoryBanner.setmAdapter((banner1, model, view, position) -> Glide.with(getContext()).load(urls.get(position)).into((ImageView) view));
            categoryBanner.setPageTransformer(Transformer.Default); //设置切换效果
            categoryBanner.setPageChangeDuration(1000);//设置播放速度
        }

        // Both grids are three columns wide and cannot scroll vertically on their own.
        GridLayoutManager recListManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        GridLayoutManager rexBrandManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Every page load builds new adapters, replacing the previous page's lists and click
        // handlers.
        categoryListAdapter = new CategoryListAdapter(getContext(), categoryListBeans);
        categoryBrandAdapter = new CategoryBrandAdapter(getContext(), brandBeans);
        categoryListRec.setAdapter(categoryListAdapter);
        categoryListRec.setLayoutManager(recListManager);
        categoryBrandRec.setAdapter(categoryBrandAdapter);
        categoryBrandRec.setLayoutManager(rexBrandManager);

        categoryListAdapter.setOnItemClickListener(new CategoryListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getContext(), GoodsListActivity.class);
                // A subcategory click opens the goods list filtered by that subcategory's id.
                intent.putExtra("categoryId", categoryListBeans.get(position).getId());
                startActivity(intent);

            }
        });

        categoryBrandAdapter.setOnItemClickListener(new CategoryBrandAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getContext(), GoodsListActivity.class);
                intent.putExtra("brandId", brandBeans.get(position).getId());
                // classId is read at click time, so the category added is the one selected most
                // recently.
                if (classId != 0) {
                    intent.putExtra("categoryId", classId);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results not produced by the scanner parse to null and are ignored.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            //拿到解析结果
            if (result.getContents() == null) {
                ToastUtil.showShortToast("已取消");
            } else {
                LogUtils.d("扫码的信息", JSON.toJSONString(result));
                ToastUtil.showShortToast("二维码信息有误，请重试");
            }
        }
    }
}
