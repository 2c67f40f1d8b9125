package com.yx.talk.contract;

import com.base.baselib.entry.WalletDetailsEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Fetches a user's wallet history as a List of WalletDetailsEntity.
 */
public interface WalletHistoryApi {
    Observable<List<WalletDetailsEntity>> getWalletHistory(String userId);
}
