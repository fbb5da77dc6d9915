package com.lannozo.dtos;

/**
 * Label data of a content item (content asked for with extra_params=label_data). The app only
 * passes it on to UpdatesItemDto; its keys are kept by no reader, so none are mapped.
 */
public class LabelDataDto extends GenericDto {
}
