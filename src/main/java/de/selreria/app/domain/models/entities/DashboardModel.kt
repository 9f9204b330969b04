/*
 * Room entity for the dashboard, keyed by a random UUID string unless one is supplied. The JSON
 * not_seen object fills badgesModel, beside the likes, gifts, conversations and matches lists.
 */
package de.selreria.app.domain.models.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.UUID

@Entity(tableName = "dashboard")
data class DashboardModel(
    @PrimaryKey
    var id: String = UUID.randomUUID().toString(),

    @SerializedName("not_seen")
    var badgesModel: BadgesModel = BadgesModel(),
    var likes: List<RatingModel> = emptyList(),
    var gifts: List<RatingModel> = emptyList(),
    var conversations: List<ConversationModel> = emptyList(),
    var matches: List<MatchModel> = emptyList(),
)
