package com.evrerio.yarnapp.constants

object ApiConstants{

    /**
     * Media, video and image hosts use plain http while the API hosts use https.
     */
    const val BASE_URL_MEDIA: String = "http://cdn.tales.example"
    const val BASE_URL_IDENTITY: String = "https://identity.labco.example"
    const val BASE_URL_PAYMENTS: String = "https://payment.labco.example"

    const val BASE_URL: String = "https://api.tales.example"
    const val BASE_URL_CATALOG: String = "https://catalog.tales.example"

    // Base url for video files
    const val BASE_VIDEO_URL: String = "http://cdn.tales.example/videos/"


    // Base url for image files
    const val BASE_IMAGE_URL: String = "http://cdn.tales.example/images/"

    // Store url to get store items
    const val YARN_STORE_BASE_URL: String = "https://store.tales.example/"

    // Google Drive pdf viewer, the document url is appended
    const val GOOGLE_DRIVE_PDF_VIEWER_URL: String = "http://drive.google.com/viewerng/viewer?embedded=true&url="

    /**
     * Incoming webhook endpoint; a POST of a message body to it posts into a channel.
     */
    const val REVIEWS2SLACK: String = "https://hooks.slack.com/services/PLACEHOLDER/PLACEHOLDER/PLACEHOLDER"

    // Brightcove main base url for video list
    const val BRIGHTCOVE_BASE_URL: String = "https://edge.api.brightcove.com/"

    const val PRIVACY_POLICY_URL: String = "https://tales-api.labsite.example/legal.pdf"
    // API status codes
    const val STATUS_SUCCESS: Int = 200
}
