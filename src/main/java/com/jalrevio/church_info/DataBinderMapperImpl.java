package com.jalrevio.church_info;

/** This module holds no data-binding layouts. */
public class DataBinderMapperImpl extends com.jalrevio.commons.DataBinderMapperImpl {
}
