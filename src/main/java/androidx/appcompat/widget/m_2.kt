package androidx.appcompat.widget

/**
 * An open base class that R8 merged under this name; its one subclass here (SequenceBase)
 * needs nothing from it.
 */
open class m_2
