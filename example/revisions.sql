CREATE TABLE Revision (file VARCHAR(255), developer VARCHAR(255), tstamp TIMESTAMP);
INSERT INTO Revision VALUES
	('Main.java', 'alice', TIMESTAMP '2026-11-02 09:00:00'),
	('Main.java', 'alice', TIMESTAMP '2026-11-02 11:00:00'),
	('Main.java', 'bob', TIMESTAMP '2026-11-02 14:00:00'),
	('README', 'carol', TIMESTAMP '2026-11-02 10:00:00'),
	('Db.java', 'bob', TIMESTAMP '2026-11-03 09:30:00'),
	('Db.java', 'carol', TIMESTAMP '2026-11-03 10:15:00'),
	('Main.java', 'alice', TIMESTAMP '2026-11-03 16:00:00'),
	('Main.java', 'alice', TIMESTAMP '2026-11-04 08:00:00'),
	('Main.java', 'bob', TIMESTAMP '2026-11-04 12:00:00'),
	('Main.java', 'carol', TIMESTAMP '2026-11-04 15:00:00'),
	('Db.java', 'bob', TIMESTAMP '2026-11-04 15:00:00'),
	('README', 'alice', TIMESTAMP '2026-11-05 17:00:00');
