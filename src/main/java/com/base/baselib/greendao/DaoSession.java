/*
 * Holds one greenDAO session over a database: the constructor copies each table's shared config
 * from the map it is given, gives every copy its own entity cache, builds one DAO per table over
 * that copy and registers each DAO under its entity class. Callers then use the getters or the
 * base class's lookup by entity class, and all of them share the same DAO instances and caches for
 * the life of the session. clear() empties those caches without touching stored rows.
 */
package com.base.baselib.greendao;

import com.base.baselib.bean.BitmapRepeatEntity;
import com.base.baselib.bean.CallInterceptInfoBean;
import com.base.baselib.bean.DetailEntity;
import com.base.baselib.bean.HyBean;
import com.base.baselib.bean.IdNameEntity;
import com.base.baselib.bean.InCall;
import com.base.baselib.bean.InterceptEntity;
import com.base.baselib.bean.MarkedRecord;
import com.base.baselib.bean.NumberEntity;
import com.base.baselib.bean.PhoneUser;
import com.base.baselib.bean.RecordEntity;
import com.base.baselib.bean.RepeatEntity;
import com.base.baselib.entry.content.ChatMsgManContent;
import com.yx.talk.entivity.RechageOrWithDrawQuota;
import com.yx.talk.entivity.RechageOrWithDrawQuotaDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is this session's own copy of a table's metadata plus its identity cache;
     * clear() empties the cache held in each one.
     */
    private final DaoConfig bitmapRepeatEntityDaoConfig;
    private final DaoConfig callInterceptInfoBeanDaoConfig;
    private final DaoConfig hyBeanDaoConfig;
    private final DaoConfig inCallDaoConfig;
    private final DaoConfig inCallBeanDaoConfig;
    private final DaoConfig inCallerMarkBeanDaoConfig;
    private final DaoConfig markedRecordDaoConfig;
    private final DaoConfig messageRepeatEntityDaoConfig;
    private final DaoConfig numberEntityDaoConfig;
    private final DaoConfig phoneUserDaoConfig;
    private final DaoConfig rubbishEntityDaoConfig;
    private final DaoConfig wNumberEntityDaoConfig;
    private final DaoConfig chatMsgManContentDaoConfig;
    private final DaoConfig rechageOrWithDrawQuotaDaoConfig;

    /**
     * Built once in the constructor and never replaced, so every caller of one session works
     * through the same DAO and the same cache.
     */
    private final BitmapRepeatEntityDao bitmapRepeatEntityDao;
    private final CallInterceptInfoBeanDao callInterceptInfoBeanDao;
    private final HyBeanDao hyBeanDao;
    private final InCallDao inCallDao;
    private final InCallBeanDao inCallBeanDao;
    private final InCallerMarkBeanDao inCallerMarkBeanDao;
    private final MarkedRecordDao markedRecordDao;
    private final MessageRepeatEntityDao messageRepeatEntityDao;
    private final NumberEntityDao numberEntityDao;
    private final PhoneUserDao phoneUserDao;
    private final RubbishEntityDao rubbishEntityDao;
    private final WNumberEntityDao wNumberEntityDao;
    private final ChatMsgManContentDao chatMsgManContentDao;

    /**
     * daoConfigMap needs an entry for every DAO class named below; a missing one makes get return
     * null, and the clone call then throws NullPointerException. The single type argument decides
     * the kind of cache used for every table.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning leaves the shared config in the map untouched, so two sessions built from one
        // map never hand out each other's cached entities.
        bitmapRepeatEntityDaoConfig = daoConfigMap.get(BitmapRepeatEntityDao.class).clone();
        // The scope has to be set before the DAO is built, because the greenDAO DAO constructor
        // takes its identity scope from the config it receives.
        bitmapRepeatEntityDaoConfig.initIdentityScope(type);

        callInterceptInfoBeanDaoConfig = daoConfigMap.get(CallInterceptInfoBeanDao.class).clone();
        callInterceptInfoBeanDaoConfig.initIdentityScope(type);

        hyBeanDaoConfig = daoConfigMap.get(HyBeanDao.class).clone();
        hyBeanDaoConfig.initIdentityScope(type);

        inCallDaoConfig = daoConfigMap.get(InCallDao.class).clone();
        inCallDaoConfig.initIdentityScope(type);

        inCallBeanDaoConfig = daoConfigMap.get(InCallBeanDao.class).clone();
        inCallBeanDaoConfig.initIdentityScope(type);

        inCallerMarkBeanDaoConfig = daoConfigMap.get(InCallerMarkBeanDao.class).clone();
        inCallerMarkBeanDaoConfig.initIdentityScope(type);

        markedRecordDaoConfig = daoConfigMap.get(MarkedRecordDao.class).clone();
        markedRecordDaoConfig.initIdentityScope(type);

        messageRepeatEntityDaoConfig = daoConfigMap.get(MessageRepeatEntityDao.class).clone();
        messageRepeatEntityDaoConfig.initIdentityScope(type);

        numberEntityDaoConfig = daoConfigMap.get(NumberEntityDao.class).clone();
        numberEntityDaoConfig.initIdentityScope(type);

        phoneUserDaoConfig = daoConfigMap.get(PhoneUserDao.class).clone();
        phoneUserDaoConfig.initIdentityScope(type);

        rubbishEntityDaoConfig = daoConfigMap.get(RubbishEntityDao.class).clone();
        rubbishEntityDaoConfig.initIdentityScope(type);

        wNumberEntityDaoConfig = daoConfigMap.get(WNumberEntityDao.class).clone();
        wNumberEntityDaoConfig.initIdentityScope(type);

        chatMsgManContentDaoConfig = daoConfigMap.get(ChatMsgManContentDao.class).clone();
        chatMsgManContentDaoConfig.initIdentityScope(type);

        // Every DAO is created only after all configs are ready, and each one receives this
        // session as its owner.
        bitmapRepeatEntityDao = new BitmapRepeatEntityDao(bitmapRepeatEntityDaoConfig, this);
        callInterceptInfoBeanDao = new CallInterceptInfoBeanDao(callInterceptInfoBeanDaoConfig, this);
        hyBeanDao = new HyBeanDao(hyBeanDaoConfig, this);
        inCallDao = new InCallDao(inCallDaoConfig, this);
        inCallBeanDao = new InCallBeanDao(inCallBeanDaoConfig, this);
        inCallerMarkBeanDao = new InCallerMarkBeanDao(inCallerMarkBeanDaoConfig, this);
        markedRecordDao = new MarkedRecordDao(markedRecordDaoConfig, this);
        messageRepeatEntityDao = new MessageRepeatEntityDao(messageRepeatEntityDaoConfig, this);
        numberEntityDao = new NumberEntityDao(numberEntityDaoConfig, this);
        phoneUserDao = new PhoneUserDao(phoneUserDaoConfig, this);
        rubbishEntityDao = new RubbishEntityDao(rubbishEntityDaoConfig, this);
        wNumberEntityDao = new WNumberEntityDao(wNumberEntityDaoConfig, this);
        chatMsgManContentDao = new ChatMsgManContentDao(chatMsgManContentDaoConfig, this);

        // These entries let the base class's generic methods find a DAO from an entity's class.
        // The key class does not always match the DAO's name: RecordEntity goes to inCallBeanDao
        // and InterceptEntity goes to rubbishEntityDao. An entity whose class is missing here has
        // no DAO for those methods to use.
        registerDao(BitmapRepeatEntity.class, bitmapRepeatEntityDao);
        registerDao(CallInterceptInfoBean.class, callInterceptInfoBeanDao);
        registerDao(HyBean.class, hyBeanDao);
        registerDao(InCall.class, inCallDao);
        registerDao(RecordEntity.class, inCallBeanDao);
        registerDao(DetailEntity.class, inCallerMarkBeanDao);
        registerDao(MarkedRecord.class, markedRecordDao);
        registerDao(RepeatEntity.class, messageRepeatEntityDao);
        registerDao(NumberEntity.class, numberEntityDao);
        registerDao(PhoneUser.class, phoneUserDao);
        registerDao(InterceptEntity.class, rubbishEntityDao);
        registerDao(IdNameEntity.class, wNumberEntityDao);
        registerDao(ChatMsgManContent.class, chatMsgManContentDao);
        // This table goes through the same clone and scope steps, but no field or getter keeps its
        // DAO. Callers reach it through the base class's lookup by RechageOrWithDrawQuota.class.
        // Its DAO is built from the config alone, with no session passed in.
        rechageOrWithDrawQuotaDaoConfig = daoConfigMap.get(RechageOrWithDrawQuotaDao.class).clone();
        rechageOrWithDrawQuotaDaoConfig.initIdentityScope(type);
        registerDao(RechageOrWithDrawQuota.class, new RechageOrWithDrawQuotaDao(rechageOrWithDrawQuotaDaoConfig));
    }
    
    /**
     * Empties every table's identity cache, so later loads read rows from the database again.
     * Entity objects already handed out stay valid, but they are no longer the same instances that
     * later loads return. This covers all fourteen tables, so a new entity's config must be added
     * here too.
     */
    public void clear() {
        bitmapRepeatEntityDaoConfig.clearIdentityScope();
        callInterceptInfoBeanDaoConfig.clearIdentityScope();
        hyBeanDaoConfig.clearIdentityScope();
        inCallDaoConfig.clearIdentityScope();
        inCallBeanDaoConfig.clearIdentityScope();
        inCallerMarkBeanDaoConfig.clearIdentityScope();
        markedRecordDaoConfig.clearIdentityScope();
        messageRepeatEntityDaoConfig.clearIdentityScope();
        numberEntityDaoConfig.clearIdentityScope();
        phoneUserDaoConfig.clearIdentityScope();
        rubbishEntityDaoConfig.clearIdentityScope();
        wNumberEntityDaoConfig.clearIdentityScope();
        chatMsgManContentDaoConfig.clearIdentityScope();
        rechageOrWithDrawQuotaDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance made in the constructor, so repeated calls give the same
     * DAO.
     */
    public BitmapRepeatEntityDao getBitmapRepeatEntityDao() {
        return bitmapRepeatEntityDao;
    }

    public CallInterceptInfoBeanDao getCallInterceptInfoBeanDao() {
        return callInterceptInfoBeanDao;
    }

    public HyBeanDao getHyBeanDao() {
        return hyBeanDao;
    }

    public InCallDao getInCallDao() {
        return inCallDao;
    }

    public InCallBeanDao getInCallBeanDao() {
        return inCallBeanDao;
    }

    public InCallerMarkBeanDao getInCallerMarkBeanDao() {
        return inCallerMarkBeanDao;
    }

    public MarkedRecordDao getMarkedRecordDao() {
        return markedRecordDao;
    }

    public MessageRepeatEntityDao getMessageRepeatEntityDao() {
        return messageRepeatEntityDao;
    }

    public NumberEntityDao getNumberEntityDao() {
        return numberEntityDao;
    }

    public PhoneUserDao getPhoneUserDao() {
        return phoneUserDao;
    }

    public RubbishEntityDao getRubbishEntityDao() {
        return rubbishEntityDao;
    }

    public WNumberEntityDao getWNumberEntityDao() {
        return wNumberEntityDao;
    }

    public ChatMsgManContentDao getChatMsgManContentDao() {
        return chatMsgManContentDao;
    }

}
