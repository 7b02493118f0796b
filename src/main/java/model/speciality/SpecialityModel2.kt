package model.speciality

import selection.SelectModel

/**
 * A first speciality in the providers' filter sheet; specialities are chosen by name, so the id is
 * not used.
 */
class SpecialityModel2(private val specialityName: String) : SelectModel() {
    override fun getId() = 0

    override fun getName() = specialityName
}
