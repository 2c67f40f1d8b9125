package com.yx.talk.model;

import com.base.baselib.entry.ContactImportEntity;
import com.yx.talk.contract.ContactImportApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class ContactModel implements ContactImportApi{

    @Override
    public Observable<ContactImportEntity> importPhone(String token,String param) {
        // All import data arrives as the single String param. It is not split here.
        return YunxinService.getInstance().importPhone(token,param);
    }
}
