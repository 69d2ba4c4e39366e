package com.jalrevio.vela;

/** This module holds no data-binding layouts. */
public class DataBinderMapperImpl extends com.jalrevio.commons.DataBinderMapperImpl {
}
