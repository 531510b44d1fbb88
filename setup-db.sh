#!/bin/bash
# Prepares the local PostgreSQL 15 for src/main/resources/datasource.properties:
# starts it, creates the role and both databases, and loads t_sys_code_d.sql into each.
# Run as root; a second run leaves what is there.
set -e
cd "$(dirname "$0")"
pg_ctlcluster 15 main status >/dev/null || pg_ctlcluster 15 main start
pg() { (cd /tmp && runuser -u postgres -- psql -v ON_ERROR_STOP=1 -qAt "$@"); }
if [ -z "$(pg -c "select 1 from pg_roles where rolname='rallevel'")" ]; then
	pg -c "create role rallevel login password 'rallevel'"
fi
for db in esysdatacon misoanormalcon; do
	if [ -z "$(pg -c "select 1 from pg_database where datname='$db'")" ]; then
		pg -c "create database $db owner rallevel"
	fi
	PGPASSWORD=rallevel PGOPTIONS='-c client_min_messages=warning' psql -v ON_ERROR_STOP=1 -q -h localhost -U rallevel -d $db -f src/main/resources/t_sys_code_d.sql
done
