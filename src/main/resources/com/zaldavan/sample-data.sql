-- Sample data for a new database (README: the sample-data command).
-- Category tree of the default namespace: two levels under ROOT (parent id 0).
INSERT INTO CATEGORY (CAT_ID, PARENT_ID, NAMESPACE, NAME, DESCRIPT, ORDER_NUM, SELECT_MODE) VALUES
  (1, 0, '_DEFAULT', '产品', '产品分类', 1, 0),
  (2, 0, '_DEFAULT', '服务', '服务分类', 2, 1),
  (3, 1, '_DEFAULT', '硬件', '硬件产品', 1, 0),
  (4, 1, '_DEFAULT', '软件', '软件产品', 2, 0),
  (5, 2, '_DEFAULT', '咨询', '咨询服务', 1, 0);
-- Dictionary category NATION: its type row, its mirror item under the root (parent id -1,
-- info code -1), and its items.
INSERT INTO DICTIONARY_TYPE (TYPE_CODE, TYPE_NAME, LEVEL_NUM, QUOTE_LEVEL, TYPE_DESC, VALID_FLAG) VALUES
  ('NATION', '民族', 1, '2', '民族代码', 'Y');
INSERT INTO DICTIONARY_ENTRY (INFO_ID, PARENT_ID, UNIQUE_CODE, TYPE_CODE, INFO_CODE, INFO_NAME, INFO_DESC, SHORT_CODE, VALID_FLAG, INFO_DEMO) VALUES
  (70, -1, 'NATION-1', 'NATION', '-1', '民族', '民族代码', 'NATION', 'Y', '民族代码'),
  (71, 70, 'NATION01', 'NATION', '01', '汉族', '汉族', 'HAN', 'Y', NULL),
  (72, 70, 'NATION02', 'NATION', '02', '蒙古族', '蒙古族', 'MG', 'Y', NULL),
  (73, 70, 'NATION03', 'NATION', '03', '回族', '回族', 'HUI', 'Y', NULL),
  (74, 70, 'NATION04', 'NATION', '04', '藏族', '藏族', 'ZANG', 'Y', NULL);
-- Id counters above every id used here.
INSERT INTO OBJECT_ID (ID_KEY, LAST_ID) VALUES
  ('com.zaldavan.app.category', 100),
  ('com.zaldavan.dictionary.dbImplement.dao.DictionaryEntryController', 100);
