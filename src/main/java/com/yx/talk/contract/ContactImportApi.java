package com.yx.talk.contract;

import com.base.baselib.entry.ContactImportEntity;

import io.reactivex.Observable;

/**
 * All numbers go in the single contact String; only userId accompanies them.
 */
public interface ContactImportApi {
    Observable<ContactImportEntity> importPhone(String contact, String userId);
}
