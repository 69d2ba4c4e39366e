package com.jalrevio.publication;

/** This module holds no data-binding layouts. */
public class DataBinderMapperImpl extends com.jalrevio.commons.DataBinderMapperImpl {
}
