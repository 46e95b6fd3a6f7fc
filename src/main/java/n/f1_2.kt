package n

/** The sticker sheet holder under the name R8 gave it (DetailsCallback). */
typealias f1_2 = app.menu.MenuHelper
