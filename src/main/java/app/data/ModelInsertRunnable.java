/*
 * Performs one deferred write per instance, chosen by the constructor that built it. A user
 * rating, a dashboard or a tags-and-categories model is each stored in the local database inside
 * its own transaction, while the Handler variant clears that handler's queue. Each constructor
 * fixes kind together with the receiver and value types that match it, and run casts them back on
 * that basis. That pairing must stay consistent when a constructor or branch is added. The
 * instance is handed to RxJava as an Action and does nothing until it is run.
 */
package app.data;

import android.os.Handler;

import de.selreria.app.domain.models.entities.DashboardModel;
import de.selreria.app.domain.models.entities.TagsAndCategoriesModel;
import de.selreria.app.domain.models.entities.UserRatingModel;

import kotlin.jvm.internal.Intrinsics;
import app.data.db.DashboardDaoImpl;
import app.data.db.TagsAndCategoriesDao;
import app.data.db.UserRatingDaoImpl;
import io.reactivex.functions.Action;
import kotlin.jvm.functions.Function0;

public final class ModelInsertRunnable implements Action {
    /**
     * 0 for the rating, 1 for the dashboard, 2 for tags and categories, 3 for the handler; only
     * the constructors below set it.
     */
    public final int kind;
    /**
     * A LocalDataSourceImpl for kinds 0 to 2 and a Handler for kind 3; a kind that doesn't match
     * makes the cast in run throw ClassCastException.
     */
    public final Object receiver;
    /**
     * The model to insert, or a Function0 for kind 3.
     */
    public final Object value;
    
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final LocalDataSourceImpl this$0 = (LocalDataSourceImpl)this.receiver;
                final UserRatingModel $userRatingModel = (UserRatingModel)this.value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($userRatingModel, "$userRatingModel");
                final UserRatingDaoImpl userRatingDao = (UserRatingDaoImpl)this$0.database.userRatingDao();
                // Room's guard against running this blocking insert inside a coroutine
                // transaction; it comes before beginTransaction.
                userRatingDao.database.assertNotSuspendingTransaction();
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the work back, leaving the table as it was.
                userRatingDao.database.beginTransaction();
                try {
                    userRatingDao.insertAdapter.insert($userRatingModel);
                    userRatingDao.database.setTransactionSuccessful();
                }
                finally {
                    userRatingDao.database.endTransaction();
                }
                return;
            }
            case 1: {
                final LocalDataSourceImpl this$0 = (LocalDataSourceImpl)this.receiver;
                final DashboardModel $dashboardModel = (DashboardModel)this.value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($dashboardModel, "$dashboardModel");
                final DashboardDaoImpl dashboardDao = (DashboardDaoImpl)this$0.database.dashboardDao();
                dashboardDao.database.beginTransaction();
                try {
                    // The DAO's static insert helper does the work, and wrapping it in this
                    // transaction makes every write it issues commit or roll back together.
                    DashboardDaoImpl.insert(dashboardDao, $dashboardModel);
                    dashboardDao.database.setTransactionSuccessful();
                }
                finally {
                    dashboardDao.database.endTransaction();
                }
                return;
            }
            case 2: {
                final LocalDataSourceImpl this$0 = (LocalDataSourceImpl)this.receiver;
                final TagsAndCategoriesModel $tagsAndCategoriesModel = (TagsAndCategoriesModel)this.value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($tagsAndCategoriesModel, "$tagsAndCategoriesModel");
                final TagsAndCategoriesDao tagsAndCategoriesDao = (TagsAndCategoriesDao)this$0.database.tagsAndCategoriesDao();
                tagsAndCategoriesDao.database.beginTransaction();
                try {
                    // Same pattern as the dashboard branch: the writes the helper makes for this
                    // model all commit together or not at all.
                    TagsAndCategoriesDao.insertTagsAndCategories(tagsAndCategoriesDao, $tagsAndCategoriesModel);
                    tagsAndCategoriesDao.database.setTransactionSuccessful();
                }
                finally {
                    tagsAndCategoriesDao.database.endTransaction();
                }
                return;
            }
            default: {
                final Handler $handler = (Handler)this.receiver;
                final Function0 $action = (Function0)this.value;
                // removeCallbacksAndMessages with a null token removes every pending callback and
                // message on this handler, not just a single action.
                Intrinsics.checkNotNullParameter($handler, "$handler");
                Intrinsics.checkNotNullParameter($action, "$action");
                // The handler is the subscription's own, so clearing it removes the posted action.
                $handler.removeCallbacksAndMessages(null);
                return;
            }
        }
    }
    
    /**
     * Kind 3 clears the handler's queue when run; each of the other constructors pairs one model
     * type with its kind.
     */
    public ModelInsertRunnable(final Handler receiver, final Function0 value) {
        this.kind = 3;
        this.receiver = receiver;
        this.value = value;
    }
    
    public ModelInsertRunnable(final LocalDataSourceImpl receiver, final DashboardModel value) {
        this.kind = 1;
        this.receiver = receiver;
        this.value = value;
    }
    
    public ModelInsertRunnable(final LocalDataSourceImpl receiver, final TagsAndCategoriesModel value) {
        this.kind = 2;
        this.receiver = receiver;
        this.value = value;
    }
    
    public ModelInsertRunnable(final LocalDataSourceImpl receiver, final UserRatingModel value) {
        this.kind = 0;
        this.receiver = receiver;
        this.value = value;
    }
}
