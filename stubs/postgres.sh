#!/usr/bin/env bash
# Starts the PostgreSQL server that the SMS adaptor keeps its reply id reservations in (on this
# machine, port 5432): installs PostgreSQL if it is missing, starts the cluster, sets the password
# of the role in stubs/src/main/resources/sms/parameters.properties and creates the database
# approval if it is missing. Safe to run again.
set -euo pipefail
parameters="$(dirname "$0")/src/main/resources/sms/parameters.properties"
user=$(sed -n 's/^JDBC_USER=//p' "$parameters")
password=$(sed -n 's/^JDBC_PASSWORD=//p' "$parameters")
if ! command -v pg_ctlcluster >/dev/null; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi
version=$(ls /etc/postgresql | sort -n | tail -n 1)
pg_ctlcluster --skip-systemctl-redirect "$version" main start >/dev/null 2>&1 || pg_ctlcluster "$version" main status >/dev/null
cd /tmp
su postgres -c "psql -q -v ON_ERROR_STOP=1" <<SQL
DO \$\$ BEGIN
  IF NOT EXISTS (SELECT FROM pg_roles WHERE rolname = '$user') THEN CREATE ROLE "$user" LOGIN; END IF;
END \$\$;
ALTER ROLE "$user" WITH LOGIN PASSWORD '$password';
SQL
if ! su postgres -c "psql -tAc \"SELECT 1 FROM pg_database WHERE datname = 'approval'\"" | grep -q 1; then
  su postgres -c "createdb -O \"$user\" approval"
fi
