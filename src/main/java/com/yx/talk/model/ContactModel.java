package com.yx.talk.model;

import com.base.baselib.entry.ContactImportEntity;
import com.yx.talk.contract.ContactImportApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class ContactModel implements ContactImportApi{

    @Override
    public Observable<ContactImportEntity> importPhone(String contact,String userId) {
        // All import data arrives as the single String contact. It is not split here.
        return YunxinService.getInstance().importPhone(contact,userId);
    }
}
