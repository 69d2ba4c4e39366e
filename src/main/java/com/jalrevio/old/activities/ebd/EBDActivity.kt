package com.jalrevio.old.activities.ebd

import androidx.appcompat.app.AppCompatActivity

/** The Sunday school screen; a push notification opens it with the lesson's slug as externalId. */
class EBDActivity : AppCompatActivity()
