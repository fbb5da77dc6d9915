/*
 * Regroups update results by group name into a map from name to update items. Display fields come
 * from the first app attribute entry of each result.
 */
package com.lannozo.utils

import com.lannozo.dtos.ContentDto
import com.lannozo.dtos.UpdatesItemDto

fun convertContentToUpdateItemDto(contentDto: ContentDto): Map<String, List<UpdatesItemDto>> {
    val listUpdate = contentDto.results

    // groupBy keeps the order in which groups first appear. Results in groups A, B, A give keys A
    // then B, and A holds the first and third items. Each group becomes a one-entry map here.
    val updateItemDtoMap = listUpdate.groupBy { it.group.name }.map {
        mutableMapOf<String, List<UpdatesItemDto>>().apply {
            this[it.key] = it.value.map {
                UpdatesItemDto(
                    it.id,
                    it.feature,
                    it.title,
                    it.subtitle,
                    it.url,
                    it.app_attributes[0].isHero,
                    it.app_attributes[0].color,
                    it.app_attributes[0].background_image,
                    it.app_attributes[0].isUnnumbered,
                    it.labelDataDto,
                    it.attributes
                )
            }
        }
    }

    val updateItemDtoMapFinal = mutableMapOf<String, List<UpdatesItemDto>>()

    // Merges the one-entry maps. The keys are already unique from groupBy, so nothing is
    // overwritten and insertion order is kept.
    for (i in 0 until updateItemDtoMap.size) {
        val map = updateItemDtoMap[i]
        for ((key, value) in map) {
            updateItemDtoMapFinal[key] = value
        }
    }

    return updateItemDtoMapFinal

}
