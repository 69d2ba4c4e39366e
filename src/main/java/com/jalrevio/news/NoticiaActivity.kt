package com.jalrevio.news

import androidx.appcompat.app.AppCompatActivity

/** The news screen; a push notification opens it with the news item's externalId. */
class NoticiaActivity : AppCompatActivity()
