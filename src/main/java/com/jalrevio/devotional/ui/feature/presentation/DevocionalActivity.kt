package com.jalrevio.devotional.ui.feature.presentation

import androidx.appcompat.app.AppCompatActivity

/** The devotional screen; a push notification opens it with the devotional's externalId. */
class DevocionalActivity : AppCompatActivity()
