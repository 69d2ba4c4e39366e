package com.jalrevio.old.common

import com.jalrevio.app.BuildConfig

/** The push topic of this church's app for a topic name, e.g. "2745_noticias". */
fun getSubscribeTopicName(name: String): String = "${BuildConfig.ID}_$name"
