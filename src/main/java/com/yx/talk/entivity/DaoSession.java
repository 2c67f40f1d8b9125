/*
 * Builds the per-session DAOs for the AuthEntivity and RechageOrWithDrawQuota tables from the
 * shared config map and registers each under its entity class. Each DAO gets its own copy of its
 * DaoConfig with an identity scope of the requested type, and clear empties both of those caches.
 */
package com.yx.talk.entivity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig authEntivityDaoConfig;
    private final DaoConfig rechageOrWithDrawQuotaDaoConfig;

    private final AuthEntivityDao authEntivityDao;
    private final RechageOrWithDrawQuotaDao rechageOrWithDrawQuotaDao;

    public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map; a map without an AuthEntivityDao entry makes get return null and the clone
        // call throw.
        authEntivityDaoConfig = daoConfigMap.get(AuthEntivityDao.class).clone();
        authEntivityDaoConfig.initIdentityScope(identityScopeType);

        rechageOrWithDrawQuotaDaoConfig = daoConfigMap.get(RechageOrWithDrawQuotaDao.class).clone();
        rechageOrWithDrawQuotaDaoConfig.initIdentityScope(identityScopeType);

        authEntivityDao = new AuthEntivityDao(authEntivityDaoConfig, this);
        rechageOrWithDrawQuotaDao = new RechageOrWithDrawQuotaDao(rechageOrWithDrawQuotaDaoConfig, this);

        // Registering under the entity class lets the base session find the right DAO when given
        // an AuthEntivity or RechageOrWithDrawQuota object.
        registerDao(AuthEntivity.class, authEntivityDao);
        registerDao(RechageOrWithDrawQuota.class, rechageOrWithDrawQuotaDao);
    }
    
    /**
     * Empties both identity caches, so later loads read rows from the database instead of
     * returning previously cached instances.
     */
    public void clear() {
        authEntivityDaoConfig.clearIdentityScope();
        rechageOrWithDrawQuotaDaoConfig.clearIdentityScope();
    }

    public AuthEntivityDao getAuthEntivityDao() {
        return authEntivityDao;
    }

    public RechageOrWithDrawQuotaDao getRechageOrWithDrawQuotaDao() {
        return rechageOrWithDrawQuotaDao;
    }

}
