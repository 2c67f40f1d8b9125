/*
 * Fetches the balance of userId, delivered as a raw String.
 */
package com.yx.talk.contract;

import io.reactivex.Observable;

public interface BalanceApi {

    Observable<String> getBalance(String userId);

}
