/*
 * Creates a fresh ConversationDataSource over the same conversations query each time paging asks
 * for one, such as after a table change invalidates the previous source.
 */
package app.data.db;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import de.selreria.app.domain.models.entities.ConversationModel;

@SuppressWarnings({"unchecked", "deprecation"})
public class ConversationDataSourceFactory extends DataSource.Factory<Integer, ConversationModel> {
  public final ConversationDaoImpl dao;

  public final RoomSQLiteQuery query;

  public ConversationDataSourceFactory(ConversationDaoImpl dao, RoomSQLiteQuery query) {
    super();
    this.dao = dao;
    this.query = query;
  }

  @Override
  public DataSource create() {
    return new ConversationDataSource(this, dao.database, this.query, false, "conversations");
  }
}
