/*
 * Declares requesting a verification code, changing a user's phone with that code, and
 * getValidateNum by email with a voice flag. Every model call yields ValidateEntivity through an
 * RxJava Observable.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface PhoneModifyContract  {
    interface Model{
        public Observable<ValidateEntivity> getVerifyCode(String phone,String type);
        public Observable<ValidateEntivity> getChangePhone(String user,String phone,String code,String login);
        /**
         * is_voice is an int while type is a String, and the first value is named email where the
         * other calls take phone.
         */
        public Observable<ValidateEntivity> getValidateNum(String email, String type, int is_voice);
    }

    interface View extends IBaseView {
      public  void onGetVerifyCodeSuccess(ValidateEntivity outPut);
      public  void onGetVerifyCodeError(ApiException e);
      public  void onGetChangeMobileSuccess(ValidateEntivity outPut);
      public  void onGetChangeMobileError(ApiException e);
      /**
       * onSuccess and onGetVerifyMfSuccess are not named after any model method, so which call
       * feeds them cannot be read from the names.
       */
      public  void onSuccess(ValidateEntivity outPut);
      public void onGetVerifyMfSuccess(ValidateEntivity outPut);
      public void onGetVerifyMfError(ApiException e);


    }

    interface Presenter {
        public void getVerifyCode(String phone,String type);
        public void getChangePhone(String user,String phone,String code,String login);
        public  void getValidateNum(String email, String type, int is_voice);

    }
}
