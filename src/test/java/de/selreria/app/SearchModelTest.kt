/*
 * Checks SearchModel.toMatchingJson: set filters appear under the server's snake_case names,
 * numbers read back as Double values (20 becomes 20.0, the tag ids 4 and 7 become 4.0 and 7.0),
 * and with use_advanced_search_location_and_radius false the radius and place name keys are left
 * out entirely.
 */
package de.selreria.app

import android.app.Application
import de.selreria.app.domain.models.entities.SearchModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchModelTest {

    @Test
    fun matchingJsonUsesServerNamesAndLeavesUnsetFiltersOut() {
        val json = SearchModel(ageFrom = 20, ageTo = 30, gender = 2, tagIds = listOf(4, 7), skip = 300, take = 150)
            .toMatchingJson()

        assertEquals(20.0, json["search_from_age"])
        assertEquals(30.0, json["search_to_age"])
        assertEquals(2.0, json["search_gender"])
        assertEquals(listOf(4.0, 7.0), json["tag_ids"])
        assertEquals(300.0, json["skip"])
        assertEquals(150.0, json["take"])
        assertEquals(false, json["use_advanced_search_location_and_radius"])
        assertFalse(json.containsKey("search_radius"))
        assertFalse(json.containsKey("search_place_name"))
    }
}
