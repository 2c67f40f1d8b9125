/*
 * Updates a user's avatar and profile through a PersonalInformationModel and supplies fixed option
 * lists to a ProfileUpdateView. The two network methods return early with no attached view, bind
 * to the view with bindAutoDispose and hide the loading indicator in both callbacks. updateProfile
 * also shows the indicator first. loadOptionLists makes no request: it builds two string lists in
 * memory and hands them to the view in one call.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.UpdateProfileEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.PersonalInformationApi;
import com.yx.talk.contract.ProfileUpdateView;
import com.yx.talk.model.PersonalInformationModel;

import java.util.ArrayList;
import java.util.List;

public class PersonalInformationPresenter extends BasePresenter<ProfileUpdateView> {

    /**
     * One model instance serves both updateHead and updateProfile.
     */
    private PersonalInformationApi personalInformationModel = new PersonalInformationModel();

    /**
     * Sends headUrl for userId; headUrl is final because the success callback reads it after this
     * method returns. Unlike updateProfile it does not call showLoading itself, though both
     * callbacks call hideLoading.
     */
    public void updateHead(final String headUrl, final String userId) {
        if (!isViewAttached()) return;
        personalInformationModel
                .updateHead(headUrl, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.hideLoading();
                        // Head-update failures get their own onHeadError, apart from the onError
                        // used by updateProfile.
                        view.onHeadError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        view.hideLoading();
                        // headUrl is handed back with the response so the view can show the new
                        // avatar.
                        view.onHeadSuccess(data, headUrl);
                    }
                });
    }

    /**
     * Forwards twelve profile strings to the model in the order given. All are Strings, so
     * swapping two arguments at a call site still compiles but sends values under the wrong
     * fields.
     */
    public void updateProfile(String city, String name, String province, String sex, String sign, String userId, String co, String coAddress, String coWeb, String industry, String occupation, String maritalStatus) {

        if (!isViewAttached()) return;
        view.showLoading();
        System.out.println(industry);
        personalInformationModel
                .updateProfile(city, name, province, sex, sign, userId, co, coAddress, coWeb, industry, occupation, maritalStatus)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<UpdateProfileEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.hideLoading();
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(UpdateProfileEntivity data) {
                        view.hideLoading();
                        view.onUpdateProfileSuccess(data);
                    }
                });
    }

    /**
     * Builds the two option lists fresh on each call and hands both to refreshNonLinkageList.
     * ArrayList keeps insertion order, so the add order below is the order the view receives.
     */
    public void loadOptionLists() {
        // Eleven industry labels, ending with the catch-all entry.
        List<String> listTop = new ArrayList<>();
        listTop.add("学生");
        listTop.add("文艺/艺术");
        listTop.add("影视/娱乐");
        listTop.add("金融");
        listTop.add("医药/健康");
        listTop.add("工业/制造业");
        listTop.add("IT/互联网/通信");
        listTop.add("媒体/公关");
        listTop.add("零售");
        listTop.add("教育/科研");
        listTop.add("其他");
        // Thirty-five occupation labels, fixed regardless of the industry list.
        List<String> listBottom = new ArrayList<>();
        listBottom.add("创始人");
        listBottom.add("创业者");
        listBottom.add("发起人");
        listBottom.add("投资人");
        listBottom.add("高管");
        listBottom.add("职业经理");
        listBottom.add("咨询顾问");
        listBottom.add("市场");
        listBottom.add("产品");
        listBottom.add("客服");
        listBottom.add("销售");
        listBottom.add("商务");
        listBottom.add("公关");
        listBottom.add("人事");
        listBottom.add("行政");
        listBottom.add("财务");
        listBottom.add("法务");
        listBottom.add("工程师");
        listBottom.add("设计");
        listBottom.add("运营");
        listBottom.add("编辑");
        listBottom.add("分析师");
        listBottom.add("教师");
        listBottom.add("翻译");
        listBottom.add("摄影/摄像师");
        listBottom.add("配音员");
        listBottom.add("导演");
        listBottom.add("主持人/司仪");
        listBottom.add("化妆师");
        listBottom.add("造型师");
        listBottom.add("经纪人/星探");
        listBottom.add("作家/编剧/撰稿人");
        listBottom.add("记者");
        listBottom.add("厨师");
        listBottom.add("模特");

        view.refreshNonLinkageList(listTop, listBottom);
    }
}
