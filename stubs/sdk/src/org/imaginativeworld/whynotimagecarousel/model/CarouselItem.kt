// Stand-in for CarouselItem of WhyNotImageCarousel 2.x (org.imaginativeworld.whynotimagecarousel),
// which no registry here serves: one item of the carousel, with the two properties the app sets.
package org.imaginativeworld.whynotimagecarousel.model

data class CarouselItem(
    val imageUrl: String? = null,
    val caption: String? = null
)
