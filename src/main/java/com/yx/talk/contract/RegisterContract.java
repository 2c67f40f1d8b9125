/*
 * Declares the sign-up and sign-in flows: requesting and checking verification codes, a getPigCode
 * and getCeckPig step, login, registration and a user lookup by id. Model calls return RxJava
 * Observables of ValidateEntivity, LoginEntivity or ImFriendEntivity. The view also has
 * onReadSuccess and onReadyError for ReadyEntivity, which no model method here returns.
 */
package com.yx.talk.contract;

import android.app.Activity;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.LoginEntivity;
import com.base.baselib.entry.ReadyEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface RegisterContract {
    interface Model {
        /**
         * code is a String here but an int in Presenter.getValidateNum, so the presenter must
         * convert it, for example 1 to "1".
         */
        Observable<ValidateEntivity> getValidateNum(String phone, String type, String code);

        Observable<ValidateEntivity> checkPhone(String phone, String code, String nickname,
                                                String token, String type, String ip);

        Observable<ValidateEntivity> getPigCode(String phone);

        Observable<ValidateEntivity> getCeckPig(String phone, String codenum);

        /**
         * Takes eleven values against the nine of Presenter.login. authTyp and nickname have no
         * presenter counterpart, and type comes last here but third in the presenter.
         */
        Observable<LoginEntivity> login(String phone, Activity activity,
                                        String authTyp, String nickname, String avatar, String code,
                                        String token, String wxcode, String qqcode, String gender, String type
        );

        /**
         * The nine parameters match Presenter.register except the first two, which are named trim
         * and phone there but phone and code here. By position, trim goes to phone and phone goes
         * to code.
         */
        Observable<ImFriendEntivity> register(String phone,
                                              String code, String nickname, String avatar, String password,
                                              String token, String wxcode, String qqcode, String gender
        );

        Observable<ValidateEntivity> getNotifyverfication(String phone);


        Observable<ImFriendEntivity> getUserById(String userId, String token);

    }

    interface View extends IBaseView {
        void onGetValidateNumSuccess(ValidateEntivity outPut);

        void onGetValidateNumError(ApiException e);

        void checkPhoneSuccess(ValidateEntivity outPut);

        void checkPhoneError(ApiException e);

        /**
         * phone is handed back with both outcomes, but the model result does not include it.
         */
        void onGetNotifyverficationSuccess(ValidateEntivity outPut, String phone);

        void onGetNotifyverficationError(ApiException e, String phone);

        void onPigCodeSuccess(ValidateEntivity outPut);

        /**
         * token comes with the result, although Model.getCeckPig takes no token.
         */
        void onCeckPigSuccess(ValidateEntivity output, String token);

        /**
         * Takes LoginEntivity, a type that only Model.login returns. No login-specific error
         * callback is declared.
         */
        void onSuccess(LoginEntivity output);

        /**
         * token and user_num come with the entity, but Model.register returns only the
         * ImFriendEntivity.
         */
        void onRegisterSuccess(ImFriendEntivity outPut, String token, String user_num);

        void onRegisterError(ApiException e);

        void onGetUserByIdSuccess(ImFriendEntivity outPut);

        void onGetUserByIdError(ApiException e);

        void onReadSuccess(ReadyEntivity output);

        void onReadyError(ApiException e);


    }

    interface Presenter {
        void getValidateNum(String phone, String type, int code);

        void checkPhone(String phone, String code, String nickname, String token, String type, String ip);

        void getPigCode(String s);

        void getCeckPig(String phone, String codenum);

        void login(String phone, Activity activity,
                   String type, String avatar, String code,
                   String token, String wxcode, String qqcode, String gender
        );

        void register(String trim, String phone,
                      String nickname, String avatar, String password,
                      String token, String wxcode, String qqcode, String gender
        );

        void getNotifyverfication(String phone);

        void getUserById(String userId, String token);


    }

}
