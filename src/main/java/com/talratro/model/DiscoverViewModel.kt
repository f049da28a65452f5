/*
 * A plain holder for a discover entry's title, link and image resource id, with no binding
 * notifications.
 */
package com.talratro.model

class DiscoverViewModel{

    var title: String =""
    var url: String=""
    var imageId: Int=0

    constructor()
}
