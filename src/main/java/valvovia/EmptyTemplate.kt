package valvovia

import com.yandex.div.json.JsonTemplate

/**
 * A template with no fields, written from InsertValueTemplateResolver, which takes it as the
 * template it resolves and reads nothing from it: it resolves to an EmptyEntity.
 */
class EmptyTemplate : JsonTemplate<EmptyEntity>
