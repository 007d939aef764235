// Stand-in for xUtils3 (not served by Maven Central): one DbManager per database settings. No
// caller queries it, so it opens no database; it keeps the settings it was made with.
package org.xutils.db;

import android.content.Context;

import org.xutils.DbManager;

import java.util.HashMap;
import java.util.Map;

public class DbManagerImpl implements DbManager {
    private static final Map<String, DbManagerImpl> INSTANCES = new HashMap<>();

    private final DaoConfig daoConfig;

    private DbManagerImpl(DaoConfig daoConfig) {
        this.daoConfig = daoConfig;
    }

    public static synchronized DbManager getInstance(Context context, DaoConfig daoConfig) {
        if (daoConfig == null) {
            daoConfig = new DaoConfig();
        }
        String key = daoConfig.getDbDir() + "/" + daoConfig.getDbName();
        DbManagerImpl manager = INSTANCES.get(key);
        if (manager == null) {
            manager = new DbManagerImpl(daoConfig);
            INSTANCES.put(key, manager);
        }
        return manager;
    }
}
