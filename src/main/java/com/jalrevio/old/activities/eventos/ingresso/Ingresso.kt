/*
 * A ticket; Serializable, so a list of tickets fits in an Intent extra.
 */
package com.jalrevio.old.activities.eventos.ingresso

import java.io.Serializable

class Ingresso(val id: Int, val codigo: String) : Serializable
