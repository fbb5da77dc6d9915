package com.lannozo.utils

import com.lannozo.dtos.ContentAppAttributesDto
import com.lannozo.dtos.ContentDto
import com.lannozo.dtos.UpdatesItemDto

fun convertContentToUpdateItemDto(contentDto: ContentDto): Map<String, List<UpdatesItemDto>> {
    val listUpdate = contentDto.results

    // Groups results by group name and builds one single-entry map per group, merged below. Group
    // order follows first appearance.
    val updateItemDtoMap = listUpdate.groupBy { it.group.name }.map {
        mutableMapOf<String, List<UpdatesItemDto>>().apply {
            this[it.key] = it.value.map {
                UpdatesItemDto(
                    id = it.id,
                    feature = it.feature,
                    title = it.title,
                    subtitle = it.subtitle,
                    description = it.url,
                    hero = (it.app_attributes[0] as ContentAppAttributesDto).isHero,
                    color = (it.app_attributes[0] as ContentAppAttributesDto).color,
                    background_image = (it.app_attributes[0] as ContentAppAttributesDto).background_image,
                    numbered = (it.app_attributes[0] as ContentAppAttributesDto).isUnnumbered,
                    label_data = it.labelDataDto,
                    attributes = it.attributes
                )
            }
        }
    }

    val updateItemDtoMapFinal = mutableMapOf<String, List<UpdatesItemDto>>()

    // Group keys are unique after groupBy, so no entry overwrites another while merging.
    for (i in 0 until updateItemDtoMap.size) {
        val map = updateItemDtoMap[i]
        for ((key, value) in map) {
            updateItemDtoMapFinal[key] = value
        }
    }

    return updateItemDtoMapFinal

}
