package com.jalrevio.live

import androidx.appcompat.app.AppCompatActivity

/** The live service screen; a push notification opens it with the service's externalId. */
class AoVivoActivity : AppCompatActivity()
