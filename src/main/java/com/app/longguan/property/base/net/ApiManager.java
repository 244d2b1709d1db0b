/*
 * Retrofit service interface: each method posts its argument as the serialised body to a path
 * relative to the client's base URL and returns an Observable of the parsed reply. Retrofit's
 * RxJava adapter sends nothing until subscription and sends a fresh request on each subscribe, so
 * a caller that subscribes twice posts twice. Methods typed with the raw BaseResponse give callers
 * the status fields and a data with no declared type.
 */
package com.app.longguan.property.base.net;

import com.app.longguan.property.base.file.FileBean;
import com.app.longguan.property.bean.AddressInfoBean;
import com.app.longguan.property.bean.AppLoginConfigBean;
import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.bean.LoginOneKey;
import com.app.longguan.property.bean.MessageBean;
import com.app.longguan.property.bean.ThemeConfigBean;
import com.app.longguan.property.bean.commenbean.RefarmtStringBean;
import com.app.longguan.property.bean.me.CarManageBean;
import com.app.longguan.property.bean.me.ConTelBean;
import com.app.longguan.property.bean.me.CouponIntegralBean;
import com.app.longguan.property.bean.me.EstateAllBean;
import com.app.longguan.property.bean.me.FamilyManageBean;
import com.app.longguan.property.bean.me.FollowBean;
import com.app.longguan.property.bean.me.HouseManageBean;
import com.app.longguan.property.bean.me.LoginOutBean;
import com.app.longguan.property.bean.me.MeShowPageBean;
import com.app.longguan.property.bean.me.OwnerHouseBean;
import com.app.longguan.property.bean.me.OwnerListBean;
import com.app.longguan.property.bean.me.RealNameFBean;
import com.app.longguan.property.bean.me.RealNameZBean;
import com.app.longguan.property.bean.me.SelectHouseBean;
import com.app.longguan.property.bean.me.SetConfigBean;
import com.app.longguan.property.bean.mian.AccessBean;
import com.app.longguan.property.bean.mian.AccessListBean;
import com.app.longguan.property.bean.mian.EstateBean;
import com.app.longguan.property.bean.mian.EstateDepartmentBean;
import com.app.longguan.property.bean.mian.EstateNoticeBean;
import com.app.longguan.property.bean.mian.HouseDetailBean;
import com.app.longguan.property.bean.mian.HouseHoldBean;
import com.app.longguan.property.bean.mian.LocationBean;
import com.app.longguan.property.bean.mian.MainShowBean;
import com.app.longguan.property.bean.mian.MyFixBean;
import com.app.longguan.property.bean.mian.MySuggestBean;
import com.app.longguan.property.bean.mian.NameCallBean;
import com.app.longguan.property.bean.mian.SuggestFlowBean;
import com.app.longguan.property.bean.mian.VoteBean;
import com.app.longguan.property.bean.mian.WaterInfoBean;
import com.app.longguan.property.bean.news.InfoBean;
import com.app.longguan.property.bean.news.NewsTitleBean;
import com.app.longguan.property.headmodel.ReqAddressHeadsModel;
import com.app.longguan.property.headmodel.ReqEstateHeadsModel;
import com.app.longguan.property.headmodel.ReqLoginHeadsModel;
import com.app.longguan.property.headmodel.ReqMeShowModel;
import com.app.longguan.property.headmodel.ReqMessageModel;
import com.app.longguan.property.headmodel.ReqOneKeyHeadsModel;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;
import com.app.longguan.property.headmodel.ReqPayModel;
import com.app.longguan.property.headmodel.main.ReqAccessHeadsModel;
import com.app.longguan.property.headmodel.main.ReqFixHeadsModel;
import com.app.longguan.property.headmodel.main.ReqHouseHoldHeadsModel;
import com.app.longguan.property.headmodel.main.ReqLoactionHeadsModel;
import com.app.longguan.property.headmodel.main.ReqNoticeHeadsModel;
import com.app.longguan.property.headmodel.main.ReqSuggestHeadsModel;
import com.app.longguan.property.headmodel.main.ReqSuggestSubmitHeadsModel;
import com.app.longguan.property.headmodel.main.ReqVoteDetailHeadsModel;
import com.app.longguan.property.headmodel.main.ReqVoteHeadsModel;
import com.app.longguan.property.headmodel.main.ReqWaterHeadsModel;
import com.app.longguan.property.headmodel.me.ReqCarHeadsModel;
import com.app.longguan.property.headmodel.me.ReqConTelHeadsModel;
import com.app.longguan.property.headmodel.me.ReqFamilyHeadsModel;
import com.app.longguan.property.headmodel.me.ReqHouseHeadsModel;
import com.app.longguan.property.headmodel.me.ReqOwnerAuthHeadsModel;
import com.app.longguan.property.headmodel.me.ReqPersonHeadsModel;
import com.app.longguan.property.headmodel.me.ReqRealNameHeadsModel;
import com.app.longguan.property.headmodel.me.ReqSetHeadsModel;
import com.app.longguan.property.headmodel.me.ReqUpdataInfoModel;
import com.app.longguan.property.headmodel.news.ReqInfoHeadsModel;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 接口：每个接口以 POST 发送整个请求（头部 + body）
 */
public interface ApiManager {

    /*----------------------------- 启动配置 -----------------------------*/

    @POST("appConfigAndTheme")
    Observable<ThemeConfigBean> appConfigAndTheme(@Body BaseReqHeads heads);

    /**
     * The parameter is the raw BaseReqHeads, so an envelope with any body type compiles; the reply
     * is parsed as RefarmtStringBean.
     */
    @POST("authConfig")
    Observable<RefarmtStringBean> authConfig(@Body BaseReqHeads heads);

    /**
     * Another bare-envelope call, replying with AppLoginConfigBean.
     */
    @POST("appLoginConfigTheme")
    Observable<AppLoginConfigBean> appLoginConfigTheme(@Body BaseReqHeads heads);

    /*----------------------------- 登录 -----------------------------*/

    @POST("sendMessage")
    Observable<MessageBean> sendMessage(@Body ReqMessageModel model);

    /**
     * Posts the same ReqMessageModel type as sendMessage, but the reply is RefarmtStringBean.
     */
    @POST("messageVerfiy")
    Observable<RefarmtStringBean> messageVerfiy(@Body ReqMessageModel model);

    /**
     * loginMessage and loginAuth share ReqLoginHeadsModel and both reply with LoginInfoBean; only
     * the path tells them apart.
     */
    @POST("loginMessage")
    Observable<LoginInfoBean> loginMessage(@Body ReqLoginHeadsModel model);

    @POST("loginAuth")
    Observable<LoginInfoBean> loginAuth(@Body ReqLoginHeadsModel model);

    /**
     * The path listRepos stands apart from the other login paths; it posts the bare envelope and
     * replies with LoginOneKey.
     */
    @POST("listRepos")
    Observable<LoginOneKey> listRepos(@Body BaseReqHeads heads);

    /**
     * Posts ReqOneKeyHeadsModel and replies with the same LoginInfoBean as loginMessage.
     */
    @POST("loginJpush")
    Observable<LoginInfoBean> loginJpush(@Body ReqOneKeyHeadsModel model);

    /**
     * Takes the bare envelope, carrying whatever tokens were set on it; reply LoginOutBean.
     */
    @POST("loginOut")
    Observable<LoginOutBean> loginOut(@Body BaseReqHeads heads);

    /*----------------------------- 我的 -----------------------------*/

    @POST("setConfig")
    Observable<SetConfigBean> setConfig(@Body BaseReqHeads heads);

    /**
     * Raw BaseResponse reply: the caller can check status and logicMsg, but data has no declared
     * type.
     */
    @POST("switchControl")
    Observable<BaseResponse> switchControl(@Body ReqSetHeadsModel model);

    /**
     * Reuses the login request type ReqLoginHeadsModel, with a raw reply.
     */
    @POST("unBind")
    Observable<BaseResponse> unBind(@Body ReqLoginHeadsModel model);

    /**
     * Bare envelope with a raw reply; any content has to go through setBody.
     */
    @POST("feedback")
    Observable<BaseResponse> feedback(@Body BaseReqHeads heads);

    @POST("upDataProfile")
    Observable<BaseResponse> upDataProfile(@Body ReqUpdataInfoModel model);

    /**
     * realName posts ReqRealNameHeadsModel, while realNameZ and realNameF post the bare envelope
     * and reply with their own beans.
     */
    @POST("realName")
    Observable<BaseResponse> realName(@Body ReqRealNameHeadsModel model);

    @POST("realNameZ")
    Observable<RealNameZBean> realNameZ(@Body BaseReqHeads heads);

    @POST("realNameF")
    Observable<RealNameFBean> realNameF(@Body BaseReqHeads heads);

    @POST("meCouponIntegral")
    Observable<CouponIntegralBean> meCouponIntegral(@Body BaseReqHeads heads);

    /**
     * Replies with LoginInfoBean, the same type the login calls return.
     */
    @POST("meAccountInfo")
    Observable<LoginInfoBean> meAccountInfo(@Body BaseReqHeads heads);

    /**
     * Posts ReqMeShowModel, the same request type as mainShowPage.
     */
    @POST("mePageShow")
    Observable<MeShowPageBean> mePageShow(@Body ReqMeShowModel model);

    /*----------------------------- 房屋 家人 业主 -----------------------------*/

    @POST("location")
    Observable<EstateBean> location(@Body ReqLoactionHeadsModel model);

    /**
     * Posts ReqAddressHeadsModel, shared with selectAddress, estateAll and selectHouse; reply
     * LocationBean.
     */
    @POST("locationEstate")
    Observable<LocationBean> locationEstate(@Body ReqAddressHeadsModel model);

    /**
     * Posts the paging model ReqPageHeadsModel, which conTel, carItem, fixItem and suggestItem
     * also take.
     */
    @POST("houseItem")
    Observable<HouseManageBean> houseItem(@Body ReqPageHeadsModel model);

    /**
     * Overloads houseItem by parameter type but posts to houseItemDetail; a ReqHouseHoldHeadsModel
     * argument selects this one, a ReqPageHeadsModel argument the other.
     */
    @POST("houseItemDetail")
    Observable<HouseDetailBean> houseItem(@Body ReqHouseHoldHeadsModel model);

    /**
     * updataHouse and deleteHouse share ReqHouseHeadsModel and a raw reply; only the path tells
     * them apart.
     */
    @POST("updataHouse")
    Observable<BaseResponse> updataHouse(@Body ReqHouseHeadsModel model);

    @POST("deleteHouse")
    Observable<BaseResponse> deleteHouse(@Body ReqHouseHeadsModel model);

    @POST("selectAddress")
    Observable<AddressInfoBean> selectAddress(@Body ReqAddressHeadsModel model);

    @POST("estateAll")
    Observable<EstateAllBean> estateAll(@Body ReqAddressHeadsModel model);

    @POST("selectHouse")
    Observable<SelectHouseBean> selectHouse(@Body ReqAddressHeadsModel model);

    /**
     * familyItem and ownerhouse share ReqFamilyHeadsModel, with different reply beans.
     */
    @POST("familyItem")
    Observable<FamilyManageBean> familyItem(@Body ReqFamilyHeadsModel model);

    @POST("ownerhouse")
    Observable<OwnerHouseBean> ownerhouse(@Body ReqFamilyHeadsModel model);

    /**
     * ownerAuth, ownerList and deleteOwner all post ReqOwnerAuthHeadsModel; only ownerList has a
     * typed reply.
     */
    @POST("ownerAuth")
    Observable<BaseResponse> ownerAuth(@Body ReqOwnerAuthHeadsModel model);

    @POST("ownerList")
    Observable<OwnerListBean> ownerList(@Body ReqOwnerAuthHeadsModel model);

    @POST("deleteOwner")
    Observable<BaseResponse> deleteOwner(@Body ReqOwnerAuthHeadsModel model);

    /*----------------------------- 紧急联系人 车辆 关注 -----------------------------*/

    @POST("addPerson")
    Observable<BaseResponse> addPerson(@Body ReqPersonHeadsModel model);

    /**
     * Lists through the paging model; reply ConTelBean.
     */
    @POST("conTel")
    Observable<ConTelBean> conTel(@Body ReqPageHeadsModel model);

    /**
     * Deletion posts its own ReqConTelHeadsModel rather than the paging model.
     */
    @POST("deleConTel")
    Observable<BaseResponse> deleConTel(@Body ReqConTelHeadsModel model);

    /**
     * updataCar and deleteCar share ReqCarHeadsModel and a raw reply, as the house pair does.
     */
    @POST("updataCar")
    Observable<BaseResponse> updataCar(@Body ReqCarHeadsModel model);

    @POST("carItem")
    Observable<CarManageBean> carItem(@Body ReqPageHeadsModel model);

    @POST("deleteCar")
    Observable<BaseResponse> deleteCar(@Body ReqCarHeadsModel model);

    /**
     * Posts ReqEstateHeadsModel, the same type as estateDepartment.
     */
    @POST("followInfo")
    Observable<FollowBean> followInfo(@Body ReqEstateHeadsModel model);

    /*----------------------------- 小区服务 -----------------------------*/

    @POST("estateDepartment")
    Observable<EstateDepartmentBean> estateDepartment(@Body ReqEstateHeadsModel model);

    /**
     * estateStaff, estateComment and accessCommentSubmit all post ReqAccessHeadsModel; the reply
     * types differ.
     */
    @POST("estateStaff")
    Observable<AccessBean> estateStaff(@Body ReqAccessHeadsModel model);

    @POST("estateComment")
    Observable<AccessListBean> estateComment(@Body ReqAccessHeadsModel model);

    @POST("accessCommentSubmit")
    Observable<BaseResponse> accessCommentSubmit(@Body ReqAccessHeadsModel model);

    /**
     * Posts ReqNoticeHeadsModel; reply EstateNoticeBean.
     */
    @POST("estateNotice")
    Observable<EstateNoticeBean> estateNotice(@Body ReqNoticeHeadsModel model);

    /**
     * fixSubmit posts ReqFixHeadsModel with a raw reply, while fixItem lists through the paging
     * model.
     */
    @POST("fixSubmit")
    Observable<BaseResponse> fixSubmit(@Body ReqFixHeadsModel model);

    @POST("fixItem")
    Observable<MyFixBean> fixItem(@Body ReqPageHeadsModel model);

    /**
     * Posts ReqHouseHoldHeadsModel, the type that also selects the houseItemDetail overload.
     */
    @POST("fixHouse")
    Observable<HouseHoldBean> fixHouse(@Body ReqHouseHoldHeadsModel model);

    /**
     * suggestFlow, suggestSubmit and suggestItem each post a different request type.
     */
    @POST("suggestFlow")
    Observable<SuggestFlowBean> suggestFlow(@Body ReqSuggestHeadsModel model);

    @POST("suggestSubmit")
    Observable<BaseResponse> suggestSubmit(@Body ReqSuggestSubmitHeadsModel model);

    @POST("suggestItem")
    Observable<MySuggestBean> suggestItem(@Body ReqPageHeadsModel model);

    /**
     * voteList posts ReqVoteHeadsModel; vote posts ReqVoteDetailHeadsModel with a raw reply.
     */
    @POST("voteList")
    Observable<VoteBean> voteList(@Body ReqVoteHeadsModel model);

    @POST("vote")
    Observable<BaseResponse> vote(@Body ReqVoteDetailHeadsModel model);

    /**
     * addWater and waterInfo share ReqWaterHeadsModel; only waterInfo has a typed reply.
     */
    @POST("addWater")
    Observable<BaseResponse> addWater(@Body ReqWaterHeadsModel model);

    @POST("waterInfo")
    Observable<WaterInfoBean> waterInfo(@Body ReqWaterHeadsModel model);

    /**
     * Bare envelope; reply NameCallBean.
     */
    @POST("nameCall")
    Observable<NameCallBean> nameCall(@Body BaseReqHeads heads);

    /*----------------------------- 首页 消息 支付 -----------------------------*/

    @POST("mainShowPage")
    Observable<MainShowBean> mainShowPage(@Body ReqMeShowModel model);

    /**
     * newsTitle and infoNotice share ReqInfoHeadsModel and differ in path and reply.
     */
    @POST("newsTitle")
    Observable<NewsTitleBean> newsTitle(@Body ReqInfoHeadsModel model);

    @POST("infoNotice")
    Observable<InfoBean> infoNotice(@Body ReqInfoHeadsModel model);

    /**
     * Posts ReqPayModel; the reply is RefarmtStringBean, the bean authConfig and messageVerfiy
     * also return.
     */
    @POST("aliPay")
    Observable<RefarmtStringBean> aliPay(@Body ReqPayModel model);

    /*----------------------------- 文件上传 -----------------------------*/

    @POST("upload")
    Observable<FileBean> upload(@Body MultipartBody body);
}
