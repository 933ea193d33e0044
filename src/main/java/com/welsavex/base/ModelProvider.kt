/*
 * Serves two unrelated roles chosen by the constructor. With a store and factory (mode 1) it
 * caches models by key and creates them through the factory on a miss. With a name (mode 0) its
 * toString renders `name{a, b}` from a linked chain of values. The store, factory and extras
 * fields change type by mode, so calling one mode's method on the other fails with
 * ClassCastException.
 */
package com.welsavex.base

import java.util.Arrays

/**
 * 模式 0 生成 `名称{值, 值}` 形式的字符串；模式 1 从 [ModelStore] 中获取或创建实例。
 */
class ModelProvider {
  /**
   * ModelStore 用于存储提供程序返回的ViewModels。
   */
  val store: Any // Any 型可以是 String 或者 ModelStore
  /**
   * ModelFactory 负责为 ViewModels 创建实例。
   */
  val factory: Any // Any 型可以是 LinkedValue 或者 ModelFactory
  var mode: Int
  var extras: Any

  constructor(store: ModelStore, factory: ModelFactory) : this(store, factory, ExtrasDefaults.EMPTY)

  constructor(store: ModelStore, factory: ModelFactory, defaultCreationExtras: ModelExtras) {
    mode = 1
    this.store = store
    this.factory = factory
    extras = defaultCreationExtras
  }

  /**
   * The factory field holds the chain's head node, which toString skips, starting from its next
   * node; extras refers to the same node.
   */
  constructor(name: String){
    mode = 0
    factory = LinkedValue(25, false)
    extras = factory
    this.store = name
  }

  /**
   * 返回给定类型的实例。
   */
  fun getViewModel(
    modelClass : Class<*>,
    key: String
  ): StoredModel {
    val modelFactory = factory as ModelFactory
    val models = (store as ModelStore).map
    // A missing entry (null fails isInstance) or a model of another class falls through to
    // creation and replaces whatever is under the key.
    val viewModel = models[key] as StoredModel?
    if (modelClass.isInstance(viewModel)) {
      if (modelFactory is SpecialFactory) {
      }
      return viewModel!!
    }

    // The default extras are copied and the key added, so the factory can see which key it creates
    // for.
    val initialExtras = MutableModelExtras(extras as ModelExtras)
    initialExtras[SharedKeys.VIEW_MODEL_KEY] = key
    val p = try {
      modelFactory.createWithExtras(modelClass, initialExtras)
    } catch (e: AbstractMethodError) {
      modelFactory.create(modelClass)
    }
    // put returns the model previously under the key; it is cleared because the store no longer
    // reaches it.
    val putViewModel = models.put(key, p) as StoredModel?
    putViewModel?.clear()
    return p
  }

  override fun toString(): String {
    return when (mode) {
      0 -> {
        val builder: StringBuilder = StringBuilder(32)
        builder.append(store as String).append('{')
        var i: LinkedValue? = (factory as LinkedValue).next as LinkedValue?
        var divider = ""
        while (i != null) {
          val next = i.next
          val mapEntry: Any? = i.value
          builder.append(divider)
          // An array is wrapped in a one-element array and the outer brackets are cut off.
          // Example: intArrayOf(1, 2) gives "[[1, 2]]" and then "[1, 2]".
          if (mapEntry != null && mapEntry.javaClass.isArray) {
            val deepToString = Arrays.deepToString(arrayOf<Any>(mapEntry))
            builder.append(deepToString, 1, deepToString.length - 1)
          } else {
            builder.append(mapEntry as Any?)
          }
          // The divider is empty before the first value and ", " afterwards, giving "n{a, b}"; a
          // null value prints as "null".
          divider = ", "
          i = next as LinkedValue?
        }
        builder.append('}').toString()
      }
      else -> super.toString()
    }
  }
}
