package com.jalrevio.publication

import androidx.appcompat.app.AppCompatActivity

/** The publication screen; a push notification opens it with the publication's slug as externalId. */
class PublicationActivity : AppCompatActivity()
