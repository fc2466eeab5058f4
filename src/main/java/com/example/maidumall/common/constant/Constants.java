/*
 * Central table of server endpoint URLs and a few app-wide settings for the shop client. Every
 * endpoint is built by appending a fixed path under /api/v1 to HOST, so changing HOST moves all of
 * them together; for example, LOGIN becomes HOST followed by /api/v1/login. HOST and each
 * concatenation are compile-time constant expressions, so the Java compiler copies their values
 * into any class that reads them, and a change here takes effect only after those reading classes
 * are recompiled as well. Paths are grouped by a feature segment such as user, order, goods,
 * seckill, pay, redbags, bank, aftersale, notices or customer_service, and the constant names
 * mostly follow the last path segment. Two fields, userToken and OssLocalAddress, are not final
 * and so act as shared mutable static state, while everything else is read-only.
 */
package com.example.maidumall.common.constant;

/**
 * Every member is static, so each value is reached through the class name without creating an
 * instance. The class declares no constructor, so Java supplies a public no-argument one, but the
 * class has no instance state for it to set up.
 */
public class Constants {

    /**主域名*/
    public static final String HOST = "https://test.shop.example";


    /**微信支付*/
    public static final String WXPAY_APPSECRET = "YOUR_WXPAY_APPSECRET";
    /**
     * The two payment credentials are plain final String literals rather than being built from
     * HOST, so they stay the same when HOST changes; like the URLs, they are compile-time
     * constants copied into the classes that use them.
     */
    public static final String WXPAY_APPID = "YOUR_WXPAY_APPID";

    /**用户是否登录过*/
    public static boolean userToken = false;

    /**用户注销*/
    public static final String SET_USER_LOG_OUT = HOST + "/api/v1/cancel";
    /**手机端登录接口*/
    public static final String LOGIN = HOST + "/api/v1/login";
    /**登录验证码与注册验证码*/
    public static final String SEND_SMS = HOST + "/api/v1/send_sms";

    /**用户信息*/
    public static final String GET_USERINFO = HOST + "/api/v1/user/get_userinfo";

    /**设置用户信息*/
    public static final String SET_USERINFO = HOST + "/api/v1/user/set_userinfo";

    /**获取卖点字段*/
    public static final String GET_LABEL = HOST + "/api/v1/goods/get_promise_label";

    /**用户余额*/
    public static final String GET_MONEY = HOST + "/api/v1/user/get_money";

    //获取用户金额
    public static final String GET_USER_MONEY = HOST + "/api/v1/user/get_user_money";

    //获取用户冻结金额
    public static final String GET_LOCK_MONEY = HOST + "/api/v1/user/get_lock_money";


    /**订单数量*/
    public static final String GET_ORDER_NUMBER = HOST + "/api/v1/user/get_order_number";

    /**地址列表*/
    public static final String GET_ADDRESS = HOST + "/api/v1/user/get_address";

    /**添加/修改*/
    public static final String CREATE_ADDRESS = HOST + "/api/v1/user/create_address";

    /**默认地址*/
    public static final String SET_DEFAULT_ADDRESS = HOST + "/api/v1/user/set_default_address";

    /**地址删除*/
    public static final String DEL_ADDRESS = HOST + "/api/v1/user/del_address";

    /**获取省市区三级地址*/
    public static final String GET_ALL = HOST  + "/api/v1/address/get_all";

    /**首页轮播图*/
    public static final String GET_BANNER = HOST + "/api/v1/home/get_banner";

    /**首页红包轮播*/
    public static final String GET_BANNER_RED_BAG = HOST + "/api/v1/home/get_banner_redbag";

    /**首页热门*/
    public static final String GET_HOT = HOST + "/api/v1/home/get_hot";

    /**首页新品*/
    public static final String GET_NEWS = HOST + "/api/v1/home/get_new";

    /**首页推荐*/
    public static final String GET_RECOMMEND = HOST + "/api/v1/home/get_recommend";

    /**首页秒杀*/
    public static final String GET_SECKILL = HOST + "/api/v1/home/get_seckill";

    /**秒杀场次*/
    public static final String SECKILL_SCREENINGS = HOST + "/api/v1/seckill/screenings";

    /**秒杀商品*/
    public static final String SECKILL_GOODS = HOST + "/api/v1/seckill/goods";

    /**秒杀商品详情*/
    public static final String SECKILL_GOODS_DETAILS = HOST + "/api/v1/seckill/goods_details";

    /**秒杀切换规格*/
    public static final String SECKILL_SWITCH_ATTR = HOST + "/api/v1/seckill/switch_attr";

    /**热门搜索词*/
    public static final String HOT_KEYWORD = HOST + "/api/v1/search/hot_keyword";

    /**购物车列表*/
    public static final String GET_CART = HOST + "/api/v1/shopping/get_cart";

    /**编辑商品数量*/
    public static final String EDIT_CART = HOST + "/api/v1/shopping/edit_cart";

    /**购物车删除*/
    public static final String DEL_CART = HOST + "/api/v1/shopping/del_cart";

    //添加购物车
    public static final String ADD_SHOP_CAR = HOST + "/api/v1/goods/create_shop_cart";

    /**查看物流*/
    public static final String GET_LOGISTICS = HOST + "/api/v1/get_logistics";

    /**订单列表*/
    public static final String ORDER_LIST = HOST + "/api/v1/order/list";

    /**订单数量-物流信息*/
    public static final String ORDER_NUMBER = HOST + "/api/v1/order/get_order_number";

    /**
     * Resolves to the order/get_order route under HOST. It is a separate route from ORDER_LIST
     * above and ORDER_DETAIL below, so the three are not interchangeable even though all of them
     * sit in the order group.
     */
    public static final String GET_ORDER = HOST + "/api/v1/order/get_order";

    /**
     * Targets order/detail, while GOODS_DETAILS and SECKILL_GOODS_DETAILS point at goods and
     * seckill routes, so the shared word detail in their names does not mean a shared endpoint.
     */
    public static final String ORDER_DETAIL = HOST + "/api/v1/order/detail";

    /**删除订单*/
    public static final String ORDER_DELETE = HOST +"/api/v1/order/delete";

    /**确认清除订单*/
    public static final String ORDER_CLEAN = HOST +"/api/v1/order/clean";

    /**确认收货*/
    public static final String RECEIPT_ORDER_CALLBACK = HOST + "/api/v1/order/receipt_order_callback";

    /**取消订单*/
    public static final String CANCEL_ORDER_CALLBACK = HOST + "/api/v1/order/cancel_order_callback";

    //获取七天内未打开订单备注
    public static final String REMARK_LIST = HOST + "/api/v1/order/remark_list";

    //创建订单备注信息
    public static final String REMARK_STORE = HOST + "/api/v1/order/remark_store";

    //获取未打开订单订单备注
    public static final String REMARK_ORDER = HOST + "/api/v1/order/remark_list_from_order";

    //点击以阅覆盖备注(备注全部变既阅)
    public static final String REMARK_CLICK = HOST + "/api/v1/order/remark_click";

    //订单运费
    public static final String GET_CARRIAGE = HOST + "/api/v1/order/get_carriage";

    //订单详情页联系方式
    public static final String CONTACTS_SHOW_ORDER_DETAILS = HOST + "/api/v1/user/contacts_show_order_details";

    //订单详情页可能认识的人
    public static final String MAY_SHOW_ORDER_DETAILS = HOST + "/api/v1/user/may_show_order_details";

    /**商品卡片详情*/
    public static final String GOODS_DETAILS = HOST + "/api/v1/goods/details";

    /**商品详情规格*/
    public static final String PRODUCT_DETAILS = HOST + "/api/v1/goods/product_details";
    /**
     * Points to goods/product_all_details, a sibling of the product_details route in
     * PRODUCT_DETAILS above. The identifier is spelled PRODUCT_All_DETAILS in mixed case, and Java
     * identifiers are case-sensitive, so references must match that spelling exactly.
     */
    public static final String PRODUCT_All_DETAILS = HOST + "/api/v1/goods/product_all_details";

    /**商品评论列表*/
    public static final String DETAILS_EVALUATE = HOST + "/api/v1/goods/detail_evaluate_list";

    //删除评价
    public static final String DEL_EVALUATE = HOST + "/api/v1/evaluate/del_evaluate";

    //更新五星评价
    public static final String UPDATE_FIVE_STAR = HOST + "/api/v1/evaluate/update_five_star";

    //查看是否匿名评价
    public static final String IS_ANONYMOUS = HOST + "/api/v1/evaluate/is_anonymous";

    /**商品收藏*/
    public static final String SET_COLLECTION = HOST + "/api/v1/goods/set_collection";

    /**分类*/
    public static final String CATEGORY = HOST + "/api/v1/category/get_category";

    /**分类商品列表*/
    public static final String GOODS_LIST = HOST + "/api/v1/goods/list";

    /**分类右侧*/
    public static final String CATEGORY_LIST = HOST + "/api/v1/category/get_list";

    /**分类-品牌*/
    public static final String GET_BRAND = HOST + "/api/v1/category/get_brand_list";

    /**支付方式列表*/
    public static final String PAYMENT_LIST = HOST + "/api/v1/pay/payment_list";


    /**
     * Sits in the pay group next to PAYMENT_LIST, under pay/select_member. Like the other pay
     * routes, it is HOST plus a fixed path with no query string or placeholder, so the string
     * carries no per-request values.
     */
    public static final String SELECE_MEMBER = HOST + "/api/v1/pay/select_member";

    /**提交支付订单和生成订单*/
    public static final String CREATE_ORDER = HOST + "/api/v1/order/create_order";

    /**立即支付*/
    public static final String PAY_ORDER = HOST + "/api/v1/pay/pay_order";

    //慧付通支付
    public static final String PAY_ORDER_HF = HOST + "/api/v1/pay/pay_hf";

    /**拼团支付*/
    public static final String GROUP_PAY = HOST + "/api/v1/pay/group_pay";

    /**快钱支付*/
    public static final String KQ_UNIFY_ORDER = HOST + "/api/v1/pay/kq_unify_order";

    /**快钱支付*/
    public static final String KQ_QUICK_PAY = HOST + "/api/v1/pay/kq_quick_pay";

    /**微信支付查询*/
    public static final String WECHAT_QUERY = HOST + "/api/v1/pay/wechat_query";

    /**支付宝支付查询*/
    public static final String ALIPAY_QUERY = HOST + "/api/v1/pay/alipay_query";

    /**余额支付*/
    public static final String BALANCE_PAY = HOST +"/api/v1/pay/balance_pay";


    /**红包*/
    public static final String ALL_RED_BAGS = HOST + "/api/v1/redbags/mygrouplist";


    /**服务列表*/
    public static final String GET_SERVICE_LIST = HOST +"/api/v1/service/get_service_list";

    /**红包开奖视图*/
    public static final String LOTTERY = HOST +"/api/v1/redbags/lottery";

    //收藏列表
    public static final String COLLECTED_LIST = HOST + "/api/v1/user/collected_products";

    //收藏列表编辑
    public static final String EDIT_COLLECTION = HOST + "/api/v1/shopping/edit_collection";

    //好友百宝箱列表
    public static final String FRIEND_RED_BAG_LIST = HOST + "/api/v1/redbags/friend_redbags";

    //绑卡校验
    public static final String CHECK_AUTH_RED_BAG = HOST + "/api/v1/pay/check_auth";

    //绑定账户
    public static final String BANK_ACCOUNT_BIND = HOST + "/api/v1/pay/account_bind";

    //推广首页信息
    public static final String GET_RED_BAG_MSG = HOST + "/api/v1/redbags/winning";

    //获取奖级红包大金额
    public static final String REDBAGS_GET_BEST = HOST + "/api/v1/redbags/get_best";

    /**
     * Resolves to redbags/multiple_from_order, one of the redbags routes alongside ALL_RED_BAGS,
     * LOTTERY and REDBAGS_GET_BEST. No order identifier is embedded in the string, so the URL is
     * identical for every order.
     */
    public static final String MULTIPLE_ORDER = HOST + "/api/v1/redbags/multiple_from_order";


    //好友百宝箱不认识列表
    public static final String FRIEND_RED_BAG_MIGHT_KNOW_LIST = HOST + "/api/v1/redbags/might_know";

    //解绑账户
    public static final String BANK_ACCOUNT_REMOVE = HOST + "/api/v1/pay/account_remove";

    //绑卡（首页显示绑卡）
    public static final String CHECK_BANK_TYPE = HOST + "/api/v1/pay/check_bank_type";

    //红包列表
    public static final String REDBAGS_LIST = HOST + "/api/v1/redbags/list";

    /**
     * Points to redbags/new_people_red_bag; the related new-user red bag routes REDBAGS_MYLIST and
     * REDBAGS_MYSTATISTICS appear further down under the same redbags prefix.
     */
    public static final String NEW_RED_BAG = HOST + "/api/v1/redbags/new_people_red_bag";

    /**
     * Points to redbags/share_notice, which is separate from the notices group routes such as
     * NOTICES_REDBAG; those sit under notices/ instead of redbags/.
     */
    public static final String REDBAGS_SHARE_NOTICE = HOST + "/api/v1/redbags/share_notice";

    /**
     * Points to redbags/detail. The string holds no red bag identifier, so it is the same URL for
     * every red bag.
     */
    public static final String REDBAGS_DETAIL = HOST + "/api/v1/redbags/detail";

    //推广支付
    public static final String HF_RED_BAG = HOST + "/api/v1/pay/payment_confirm";

    //新人红包轮播明细
    public static final String REDBAGS_MYLIST = HOST + "/api/v1/redbags/mylist";

    //新人红包总共数量
    public static final String REDBAGS_MYSTATISTICS = HOST + "/api/v1/redbags/mystatistics";

    //新人红包提现
    public static final String HF_WITHDRAW = HOST + "/api/v1/pay/hf_withdraw";

    //更改手机绑定手机
    public static final String USER_CHANGE_BIND_PHONE = HOST + "/api/v1/user/change_bind_phone";

    //改版绑定手机(新用户)
    public static final String USER_BIND_MOBILE_NOTE_VCODE = HOST + "/api/v1/user/bind_mobile_note_vcode";

    //绑定用户银行卡
    public static final String BANK_BIND = HOST + "/api/v1/bank/bind";

    //获取用户绑定银行卡
    public static final String BANK_CARDS = HOST + "/api/v1/bank/cards";

    //设置默认银行卡
    public static final String BANK_DEFAULT = HOST + "/api/v1/bank/default";

    //解绑银行卡
    public static final String BANK_UNBIND = HOST + "/api/v1/bank/unbind";

    //银行卡实名认证
    public static final String BANK_REAL_NAME_AUTHENICATION = HOST + "/api/v1/bank/real_name_authentication";

    //银行卡发送短信
    public static final String BANK_SEND_MSG = HOST + "/api/v1/bank/send_msg";

    //设置电话信息
    public static final String SET_TEL_INFO = HOST + "/api/v1/es/set_tel_info";

    //人工客服入口
    public static final String CUSTOMER_SERVICE = HOST + "/api/v1/customer_service/first_messages";

    //客服常见问题
    public static final String CUSTOMER_SERVICE_FAQ = HOST + "/api/v1/customer_service/faq";

    //客服常见问题菜单
    public static final String CUSTOMER_SERVICE_FAQ_MENUS = HOST + "/api/v1/customer_service/faq_menus";

    //获取客服介入信息
    public static final String CUSTOMER_SERVICE_GET_INTERVENES = HOST + "/api/v1/customer_service/get_intervenes";

    //提交客服介入信息
    public static final String CUSTOMER_SERVICE_POST_INTERVENES = HOST + "/api/v1/customer_service/service_intervenes";

    //获取用户初始所有站内消息
    public static final String NOTICES_TYPES = HOST + "/api/v1/notices/types";

    //获取微助手用户初始消息
    public static final String HELPER_FIRSH_MESSAGE = HOST + "/api/v1/notices/helper_first_message";

    //获取微助手用户最新未读消息
    public static final String NOTICES_ACCOUNT = HOST + "/api/v1/notices/account";

    //获取微助手用户最新未读消息
    public static final String NOTICES_AFTER_SALE = HOST + "/api/v1/notices/after_sale";

    //获取微助手用户最新未读消息
    public static final String NOTICES_REDBAG = HOST + "/api/v1/notices/redbag";

    //消息界面顶部接口
    public static final String NEWS_NUM = HOST + "/api/v1/notices/news_num";

    //购物车导航
    public static final String CHECK_WELCOME = HOST + "/api/v1/user/check_welcome";

    //校验手机验证码
    public static final String CHECK_MOBILE_VERIFY = HOST + "/api/v1/user/check_mobile_verify";

    //留言反馈
    public static final String MESSAGES_FEEDBACK = HOST + "/api/v1/leave_messages/store";

    //订单延长收货
    public static final String ORDER_PROLONG = HOST + "/api/v1/order/prolong";

    //获取申请售后详情（筛选出哪些订单，商品等）
    public static final String GET_AFTER_SALE_INFO = HOST + "/api/v1/aftersale/page_data";

    //获取售后申请最后单页面数据
    public static final String UPDATE_AFTER_SALE = HOST + "/api/v1/aftersale/update_page_data";

    //获取售后处理超时时间
    public static final String AFTER_SALE_TIMEOUT = HOST + "/api/v1/aftersale/timeout";

    //售后退款原因
    public static final String AFTER_SALE_ACCEPT_MONEY_REASON = HOST + "/api/v1/aftersale/accept_money_from_because";

    //售后申请退款
    public static final String APPLY_AFTER_SALE = HOST + "/api/v1/aftersale/apply";

    //申请退款记录
    public static final String DETAILS_AFTER_SALE = HOST + "/api/v1/aftersale/details";

    //填运单信息-发货
    public static final String SET_RETURN_EXPRESS_NUMBER = HOST + "/api/v1/aftersale/set_return_goods_waybill";

    //检验快递单号
    public static final String EXPRESS_DELIVERY_CHECK = HOST + "/api/v1/express_delivery_check";

    //退款订单号+商品
    public static final String ORDER_PRODUCTS = HOST + "/api/v1/aftersale/order_products";

    //售后页面物品信息
    public static final String AFTERSALE_PRODUCTS = HOST + "/api/v1/aftersale/products";

    //售后
    public static final String DETAIL_TO_ORDER = HOST + "/api/v1/aftersale/detail_to_order";

    //售后-申请退款
    public static final String APPLY_REFUND = HOST + "/api/v1/aftersale/order_refund";

    //售后-需要填写快递号信息
    public static final String APPLY_SENT_REFUND = HOST + "/api/v1/aftersale/order_sent_refund";

    //售后-获取申请退款信息
    public static final String APPLY_REFUND_INFO = HOST + "/api/v1/aftersale/show_info_no_shiped";

    //售后-修改售后单
    public static final String UPDATE_APPLY_SENT_REFUND = HOST + "/api/v1/aftersale/update_order_sent_refund";

    //售后-修改在售后单
    public static final String CHANGE_APPLY = HOST + "/api/v1/aftersale/change_apply";

    //售后反回退款
    public static final String REVERSE_BACK = HOST + "/api/v1/aftersale/reverse_back";

    /**
     * Despite the name, its path is aftersale/logistics, within the aftersale group, not a route
     * under the logistic segment that SOURCE_ADDRESS and ADCODE_CHANGE_ID use just below.
     */
    public static final String GET_EXPRESS_COMPANY = HOST + "/api/v1/aftersale/logistics";

    /**
     * Targets logistic/get_source_address, sharing the singular logistic segment with
     * ADCODE_CHANGE_ID, whereas GET_LOGISTICS uses the top-level get_logistics path with no group
     * segment at all.
     */
    public static final String SOURCE_ADDRESS = HOST + "/api/v1/logistic/get_source_address";

    /**图片上传*/
    public static final String UPLOAD = HOST +"/api/v1/upload";


    //获取售后退货订单商品快递号编辑页数据
    public static final String EXPRESS_NUMBER_INFO = HOST + "/api/v1/aftersale/set_return_goods_waybill_page";

    /**获取OSS上传*/
    public static final String POST_OSS = HOST +"/api/v1/oss/authorize";

    //行政区划编码转换ID
    public static final String ADCODE_CHANGE_ID = HOST+"/api/v1/logistic/adcode_change_id";

    /**
     * Unlike the URLs, this is a non-final static field holding an absolute Android
     * external-storage path that ends in the app package's files/Pictures folder. Any code can
     * reassign it at runtime, and because it is not a compile-time constant, readers see its
     * current value rather than an inlined copy.
     */
    public static String OssLocalAddress = "/storage/emulated/0/Android/data/com.example.maidumall/files/Pictures";

}
