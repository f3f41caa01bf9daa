-- Source of src/main/res/raw/nxy_banks.db, the bank list of the cross-bank bank picker (db/BankDao).
-- Rebuild: rm -f src/main/res/raw/nxy_banks.db && sqlite3 src/main/res/raw/nxy_banks.db < src/main/sql/nxy_banks.sql
CREATE TABLE banks(_id INTEGER PRIMARY KEY, type TEXT, num TEXT, name TEXT);
INSERT INTO banks VALUES(1,'国有商业银行','102100099996','中国工商银行');
INSERT INTO banks VALUES(2,'国有商业银行','103100000026','中国农业银行');
INSERT INTO banks VALUES(3,'国有商业银行','104100000004','中国银行');
INSERT INTO banks VALUES(4,'国有商业银行','105100000017','中国建设银行');
INSERT INTO banks VALUES(5,'股份制商业银行','301290000007','交通银行');
INSERT INTO banks VALUES(6,'股份制商业银行','308584000013','招商银行');
INSERT INTO banks VALUES(7,'股份制商业银行','302100011000','中信银行');
INSERT INTO banks VALUES(8,'股份制商业银行','305100000013','中国民生银行');
INSERT INTO banks VALUES(9,'股份制商业银行','309391000011','兴业银行');
INSERT INTO banks VALUES(10,'城市商业银行','313100000013','北京银行');
INSERT INTO banks VALUES(11,'城市商业银行','325290000012','上海银行');
INSERT INTO banks VALUES(12,'邮政储蓄银行','403100000004','中国邮政储蓄银行');
