// Stand-in for the work library's WorkManagerImpl and its database.
package app.runtime;

import android.content.Context;

import app.spec.WorkSpecRecord;

public class WorkRuntime {
    public final Database database = new Database();

    /**
     * Makes a new instance on each call, while WorkManagerImpl.getInstance returns one shared
     * instance.
     */
    public static WorkRuntime getInstance(Context context) {
        return new WorkRuntime();
    }

    public static class Database {
        public Dao workSpecs() {
            return new Dao();
        }
    }

    public static class Dao {
        public WorkSpecRecord findById(String id) {
            return null;
        }
    }
}
