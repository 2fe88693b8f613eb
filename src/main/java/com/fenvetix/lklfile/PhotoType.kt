package com.fenvetix.lklfile

/**
 * What GetPhotoFragment asks for: pictures from the gallery, a camera photo or a video.
 */
enum class PhotoType {
    Photo, Camera, Video
}
