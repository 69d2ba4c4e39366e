package com.jalrevio.kids;

/** This module holds no data-binding layouts. */
public class DataBinderMapperImpl extends com.jalrevio.commons.DataBinderMapperImpl {
}
