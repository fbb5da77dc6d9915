/*
 * Parses a content response into ContentDto with a plain Jackson ObjectMapper and checks how
 * convertContentToUpdateItemDto groups it. Groups are keyed by name in the order each first
 * appears, items keep their order within a group, and fields come from the nested app_attributes
 * entry and the attributes object.
 */
package com.lannozo.utils

import com.fasterxml.jackson.databind.ObjectMapper
import com.lannozo.dtos.ContentDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ListUtilsTest {

    /**
     * unknown_key has no matching field. A default ObjectMapper fails on unknown properties, so
     * the parse succeeding shows that ContentDto tolerates them. With id 1, color becomes "#001"
     * and the meta feature becomes "meta1".
     */
    private fun item(id: Int, group: String, hero: Boolean) = """
        {"id":$id,"feature":"f$id","title":"t$id","subtitle":"s$id","url":"https://x/$id",
         "group":{"name":"$group"},"unknown_key":1,
         "app_attributes":[{"hero":$hero,"color":"#00$id","background_image":"bg$id","unnumbered":true}],
         "label_data":{"text":"new"},"attributes":{"meta_feature":"meta$id"}}"""

    @Test
    fun contentResponseIsGroupedIntoUpdateItemsInFirstSeenOrder() {
        // Parsed the way the Retrofit Jackson converter parses GET v1/content/complete.
        val json = """{"results":[${item(1, "Top", true)},${item(2, "Other", false)},${item(3, "Top", false)}]}"""
        val content = ObjectMapper().readValue(json, ContentDto::class.java)

        val groups = convertContentToUpdateItemDto(content)

        // Input groups run Top, Other, Top. That gives two keys in first-seen order, and Top holds
        // items 1 and 3.
        assertEquals(listOf("Top", "Other"), groups.keys.toList())
        val top = groups.getValue("Top")
        assertEquals(listOf(1, 3), top.map { it.id })
        val first = top[0]
        assertEquals("https://x/1", first.url)
        assertTrue(first.isHero)
        assertEquals("#001", first.color)
        assertEquals("bg1", first.background_image)
        assertTrue(first.isUnnumbered)
        assertEquals("meta1", first.attributes.metaFeature)
        assertFalse(top[1].isHero)
    }
}
