#!/usr/bin/env bash
# Installs MariaDB and Xvfb when absent, starts MariaDB on localhost:3306 when it is not running,
# and creates the account that is typed into the wizard's first page (user wizard, password shopsecret).
set -e
as_root() { if [ "$(id -u)" -eq 0 ]; then "$@"; else sudo "$@"; fi; }

if ! command -v mariadbd >/dev/null || ! command -v xvfb-run >/dev/null; then
    as_root apt-get update
    DEBIAN_FRONTEND=noninteractive as_root apt-get install -y mariadb-server xvfb
fi

if ! as_root mariadb-admin ping >/dev/null 2>&1; then
    as_root mkdir -p /run/mysqld
    as_root chown mysql:mysql /run/mysqld
    # The server does not answer, so a pid file left by a killed one is stale.
    as_root rm -f /run/mysqld/mysqld.pid
    as_root sh -c 'mariadbd-safe --bind-address=127.0.0.1 --port=3306 >/dev/null 2>&1 &'
    for i in $(seq 60); do
        as_root mariadb-admin ping >/dev/null 2>&1 && break
        sleep 1
    done
fi

as_root mariadb -e "CREATE USER IF NOT EXISTS 'wizard'@'localhost' IDENTIFIED BY 'shopsecret';
GRANT ALL PRIVILEGES ON \`tireshop\`.* TO 'wizard'@'localhost';"
