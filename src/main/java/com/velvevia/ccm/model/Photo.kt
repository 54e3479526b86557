package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, giving a no-arg constructor; "thumb": null and an absent key both
 * yield null.
 */
data class Photo(@SerializedName("thumb") val thumb: String? = null)

/*
    Sample Response:        {
            "foods": [
                {
                    "food_name": "rice-1",
                    "serving_unit": "g",
                    "serving_qty": 0,
                    "photo": {
                        "thumb": null
                    },
                    "locale": null
                }
            ]
        }
 */
